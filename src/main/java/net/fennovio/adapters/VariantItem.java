package net.fennovio.adapters;

public class VariantItem {
    String detail;
    String label;
    int image;

    /**
     * name is stored as label and shown in nameView. detail is shown in ageView. image is kept
     * but not shown.
     */
    public VariantItem(String name, String detail, int image) {
        this.label = name;
        this.detail = detail;
        this.image = image;
    }
}
