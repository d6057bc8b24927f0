/*
 * Holds one row of the ridecars rides table, columns id through modelvin.
 */
package net.fennovio.records;

// The instance object to send data to and from the SQLite table

public class RideRecord {

    /**
     * Stays 0 for the no-argument and seven-argument constructors; it has a real value only on
     * records read back from the table.
     */
    int id;
    String year;
    String make;
    /**
     * Maps to the modelname column, the one getRidesByModelName matches with LIKE against
     * AppState.searchModelName.
     */
    String model;
    String submodel;
    String makeId;
    String styleId;
    String vin;


    public RideRecord(){

    }

    /**
     * The argument order follows getRideById's column list, indexes 0 to 7, so its cursor values
     * are passed in position.
     */
    public RideRecord(int id, String year, String make, String model, String submodel, String makeId, String styleId, String vin){
        this.id = id;
        this.year = year;
        this.make = make;
        this.model = model;
        this.submodel = submodel;
        this.makeId = makeId;
        this.styleId = styleId;
        this.vin = vin;
    }

    /**
     * For rides not yet stored. id is left 0, and saveRide does not put it, so the insert receives
     * a new key from SQLite.
     */
    public RideRecord(String year, String make, String model, String submodel, String makeId, String styleId, String vin){
        this.year = year;
        this.make = make;
        this.model = model;
        this.submodel = submodel;
        this.makeId = makeId;
        this.styleId = styleId;
        this.vin = vin;
    }

    // getting ID
    public int getId(){
        // Returns 0 unless the record came from a query or setId was called.
        return id;
    }

    // setting id
    public void setId(int id){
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

        // CarNoteClickListener copies this value into VehicleData.storedSubmodel after
        // getRideById.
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

        // getRidesByVin looks for VehicleData.vin anywhere inside the stored value, since the
        // pattern wraps it in % on both sides.
        this.vin = vin;
    }

    // getting vin
    public String getVin() {

        return this.vin;
    }


}
