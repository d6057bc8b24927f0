/*
 * Row data for ModelAdapter, whose label and detail fill a row's two text views.
 */
package net.fennovio.adapters;

public class ModelItem {
    String detail;
    String label;

    public ModelItem(String name, String detail) {
        this.label = name;
        this.detail = detail;
    }
}
