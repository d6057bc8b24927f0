/*
 * Holds one row of the inspection table. InspectionDbHelper fills it through its setters, reading
 * columns 0 to 11 from a cursor, and reads it through its getters when saving. saveInspection
 * never writes id, so SQLite assigns the primary key on insert.
 */
package net.fennovio.records;

public class InspectionRecord {

    /**
     * Maps to the INTEGER PRIMARY KEY column and stays 0 for records built by either constructor
     * until setId is called.
     */
    int id;
    String year;
    String make;
    /**
     * Holds the modelname column value.
     */
    String model;
    String submodel;
    String makeId;
    String styleId;
    String vin;
    String status;
    String part;
    String note;
    /**
     * Holds the caridbml column, which getInspectionsByCarId compares with AppState.carId, the
     * ride id as a string.
     */
    String carId;

    public InspectionRecord() {

    }

    /**
     * Takes every column except id, with part before status in the argument order, so positional
     * callers must follow this order rather than the field order. The last argument fills carId.
     */
    public InspectionRecord(String year, String make, String model, String submodel, String makeId, String styleId, String vin, String part, String status, String note, String caridbml) {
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
        this.carId = caridbml;

    }

    // getting ID
    public int getId() {

        return id;
    }

    // setting id
    public void setId(int id) {

        // Called with the parsed column 0 text when reading rows.
        this.id = id;
    }

    // setting year
    public void setYear(String year) {

        this.year = year;
    }

    // getting year
    public String getYear() {

        return this.year;
    }

    // setting make
    public void setMake(String make) {

        this.make = make;
    }

    // getting make
    public String getMake() {

        return this.make;
    }

    // setting model
    public void setModel(String model) {

        this.model = model;
    }

    // getting model
    public String getModel() {

        return this.model;
    }

    // setting submodel
    public void setSubmodel(String submodel) {

        this.submodel = submodel;
    }

    // getting submodel
    public String getSubmodel() {

        return this.submodel;
    }

    // setting makeid
    public void setMakeId(String makeid) {

        this.makeId = makeid;
    }

    // getting makeid
    public String getMakeId() {

        return this.makeId;
    }

    // setting styleid
    public void setStyleId(String styleid) {

        this.styleId = styleid;
    }

    // getting styleid
    public String getStyleId() {

        return this.styleId;
    }

    // setting vin
    public void setVin(String vin) {

        this.vin = vin;
    }

    // getting vin
    public String getVin() {

        return this.vin;
    }

    // setting part
    public void setPart(String part) {

        this.part = part;
    }

    // getting part
    public String getPart() {

        return this.part;
    }

    // setting status
    public void setStatus(String status) {

        this.status = status;
    }

    // getting status
    public String getStatus() {

        return this.status;
    }

    // setting note
    public void setNote(String note) {

        this.note = note;
    }

    // getting note
    public String getNote() {

        return this.note;
    }

    // setting caridbml
    public void setCarId(String caridbml) {

        // Sets carId; the parameter name follows the caridbml column.
        this.carId = caridbml;
    }

    // getting caridbml
    public String getCarId() {

        return this.carId;
    }
}
