package net.fennovio.records;

/**
 * One saved car as CarNoteAdapter shows it. Every value is text, including the ride row id in
 * noteId.
 */
public class CarNoteItem {

    String noteId;
    String year;
    String make;
    String model;
    String submodel;
    String makeId;
    String styleId;
    String vin;

    /**
     * The argument order follows the column order of the rides table.
     */
    public CarNoteItem(String noteId, String year, String make, String model, String submodel, String makeId, String styleId, String vin) {
        this.noteId = noteId;
        this.year = year;
        this.make = make;
        this.model = model;
        this.submodel = submodel;
        this.makeId = makeId;
        this.styleId = styleId;
        this.vin = vin;
    }
}
