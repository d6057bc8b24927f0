package net.fennovio.records;

/**
 * One saved inspection as InspectNoteAdapter shows it: the vehicle fields, then part, status,
 * note and the id of the ride it belongs to. noteId is the inspection row id as text.
 */
public class InspectNoteItem {

    String noteId;
    String year;
    String make;
    String model;
    String submodel;
    String makeId;
    String styleId;
    String vin;
    String part;
    String status;
    String note;
    String carId;

    /**
     * The argument order follows the column order of the inspections table.
     */
    public InspectNoteItem(String noteId, String year, String make, String model, String submodel, String makeId, String styleId, String vin, String part, String status, String note, String carId) {
        this.noteId = noteId;
        this.year = year;
        this.make = make;
        this.model = model;
        this.submodel = submodel;
        this.makeId = makeId;
        this.styleId = styleId;
        this.vin = vin;
        this.part = part;
        this.status = status;
        this.note = note;
        this.carId = carId;
    }
}
