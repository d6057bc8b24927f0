/*
 * Row data for YearAdapter; label fills nameView and is what a tap stores as the year.
 */
package net.fennovio.adapters;

public class YearItem {
    String detail;
    String label;

    public YearItem(String name, String detail) {
        this.label = name;
        this.detail = detail;
    }
}
