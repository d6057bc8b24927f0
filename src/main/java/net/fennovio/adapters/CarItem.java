package net.fennovio.adapters;

public class CarItem {
    String detail;
    String label;
    int image;

    /**
     * name is stored as label and shown in nameView. detail is shown in ageView. image is kept
     * but not shown.
     */
    public CarItem(String name, String detail, int image) {
        this.label = name;
        this.detail = detail;
        this.image = image;
    }
}
