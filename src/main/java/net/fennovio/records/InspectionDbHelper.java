package net.fennovio.records;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.VehicleData;

/**
 * Owns the inspectionsdb file. Its table is also named rides, but it lives in a separate database
 * from RideDbHelper and has four extra columns.
 */
public class InspectionDbHelper extends SQLiteOpenHelper {

    public InspectionDbHelper(Context context) {
        super(context, "inspectionsdb", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This column order sets the cursor indexes 0 to 11 used by both loaders. caridbml holds
        // the owning ride's id as text.
        String CREATE_SOTCHEAD_TABLE = "CREATE TABLE rides" + "(" + "id INTEGER PRIMARY KEY" + ", "
                + "modelyear TEXT" + ", " + "modelmake TEXT" + ", " + "modelname TEXT" + ", " + "modelsubmodel TEXT" + ", " + "modelmakeid TEXT" + ", " + "modelstyleid TEXT" + ", "
                + "modelvin TEXT" + ", " + "inspectpart TEXT" + ", " + "inspectstatus TEXT" + ", " + "inspectnote TEXT" + ", " + "caridbml TEXT " + ")";

        db.execSQL(CREATE_SOTCHEAD_TABLE);

    }


    /**
     * There is no migration. Any version change that reaches here deletes every saved inspection.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // This method is automatically using a parameter to check the databases version
        // if the version changes it will recreate the database

        // Drop off the older table if it exists
        db.execSQL("DROP TABLE IF EXISTS rides");

        // Create a new table
        onCreate(db);

    }

    /**
     * Returns only the inspections whose VIN contains VehicleData.vin, newest first, not every
     * row.
     */
    public List getAllInspections() {
        List entries = new ArrayList();

        // The VIN is bound as an argument rather than concatenated into the SQL
        String selectQuery = "SELECT id, modelyear, modelmake, modelname, modelsubmodel, modelmakeid, modelstyleid, modelvin, inspectpart, inspectstatus, inspectnote, caridbml" +
                " FROM " + "rides" + " WHERE modelvin LIKE ?" + " ORDER BY id DESC";

        // This brings up the SQLite database
        SQLiteDatabase db = this.getWritableDatabase();
        InspectionRecord entryRecord;

        try {


            // Begin transaction
            db.beginTransaction();
            // % and _ in the VIN act as wildcards because they are not escaped.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + VehicleData.vin + "%"});

            // Loop through all rows and add to the list
            if (cursor.moveToFirst()) {
                do {
                    entryRecord = new InspectionRecord();
                    // Indexes 0 to 11 follow the column list in the SELECT above.
                    entryRecord.setId(Integer.parseInt(cursor.getString(0)));
                    entryRecord.setYear(cursor.getString(1));
                    entryRecord.setMake(cursor.getString(2));
                    entryRecord.setModel(cursor.getString(3));
                    entryRecord.setSubmodel(cursor.getString(4));
                    entryRecord.setMakeId(cursor.getString(5));
                    entryRecord.setStyleId(cursor.getString(6));
                    entryRecord.setVin(cursor.getString(7));
                    entryRecord.setPart(cursor.getString(8));
                    entryRecord.setStatus(cursor.getString(9));
                    entryRecord.setNote(cursor.getString(10));
                    entryRecord.setCarId(cursor.getString(11));
                    entries.add(entryRecord);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
        }finally {
            // The finally clause ensures that the block executes no matter what happens in the try block
            if(db.inTransaction()){
                db.endTransaction();
                db.close();
            }
        }
        return entries;
    }
    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    public void deleteInspection(int id) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("rides", "id = ?", new String[]{String.valueOf(id)});
        db.close();

    }
    // Save a inspection Entry
    public void saveInspection(InspectionRecord rideData) {

        // This brings up the SQLite database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        // Sets up a variable to hold key values for the insert
        ContentValues values = new ContentValues();

        // Populate insert values with the correct columns and values
        values.put("modelyear", rideData.getYear());
        // id is left out of the values, so SQLite assigns the row key. An id set on rideData is
        // not used.
        values.put("modelmake", rideData.getMake());
        values.put("modelname", rideData.getModel());
        values.put("modelsubmodel", rideData.getSubmodel());
        values.put("modelmakeid", rideData.getMakeId());
        values.put("modelstyleid", rideData.getStyleId());
        values.put("modelvin", rideData.getVin());
        values.put("inspectpart", rideData.getPart());
        values.put("inspectstatus", rideData.getStatus());
        values.put("inspectnote", rideData.getNote());
        values.put("caridbml", rideData.getCarId());

        // An illegal state or a locked database is reported as a custom event and is not rethrown,
        // so the caller cannot tell the inspection was not saved.
        try {
            // Begin SQL transaction
            db.beginTransaction();
            // Insert the data
            db.insert("rides", null, values);
            // Set transaction successful to be true
            db.setTransactionSuccessful();
        }catch(IllegalStateException e) {
            // Report the failure as a custom event
            com.crashlytics.android.answers.Answers.getInstance()
                    .logCustom(new com.crashlytics.android.answers.CustomEvent("Add AG IllegalStateException")
                    .putCustomAttribute("Custom String", "My String").putCustomAttribute("Custom Number", 25));
        }catch(SQLiteDatabaseLockedException m) {
            // Report the failure as a custom event
            com.crashlytics.android.answers.Answers.getInstance()
                    .logCustom(new com.crashlytics.android.answers.CustomEvent("Add AG SQLDBLockedException")
                    .putCustomAttribute("Custom String", "My String").putCustomAttribute("Custom Number", 25));
        }

        finally {

            // Ending without a successful mark, as after a caught exception, rolls back the
            // insert.
            if(db.inTransaction()){
                db.endTransaction();
                db.close();
            }
        }

        db.close(); // Closing database connection

    }
    /**
     * Returns inspections for the ride in AppState.carId, newest first.
     */
    public List getInspectionsByCarId() {
        List entries = new ArrayList();

        // The car id is bound as an argument rather than concatenated into the SQL
        String selectQuery = "SELECT id, modelyear, modelmake, modelname, modelsubmodel, modelmakeid, modelstyleid, modelvin, inspectpart, inspectstatus, inspectnote, caridbml" +
                " FROM " + "rides" + " WHERE caridbml LIKE ?" + " ORDER BY id DESC";

        // This brings up the SQLite database
        SQLiteDatabase db = this.getWritableDatabase();
        InspectionRecord entryRecord;

        try {


            // Begin transaction
            db.beginTransaction();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{AppState.carId});

            // Loop through all rows and add to the list
            if (cursor.moveToFirst()) {
                do {
                    entryRecord = new InspectionRecord();
                    entryRecord.setId(Integer.parseInt(cursor.getString(0)));
                    entryRecord.setYear(cursor.getString(1));
                    entryRecord.setMake(cursor.getString(2));
                    entryRecord.setModel(cursor.getString(3));
                    entryRecord.setSubmodel(cursor.getString(4));
                    entryRecord.setMakeId(cursor.getString(5));
                    entryRecord.setStyleId(cursor.getString(6));
                    entryRecord.setVin(cursor.getString(7));
                    entryRecord.setPart(cursor.getString(8));
                    entryRecord.setStatus(cursor.getString(9));
                    entryRecord.setNote(cursor.getString(10));
                    entryRecord.setCarId(cursor.getString(11));
                    entries.add(entryRecord);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
        }finally {
            // The finally clause ensures that the block executes no matter what happens in the try block
            if(db.inTransaction()){
                db.endTransaction();
                db.close();
            }
        }
        return entries;
    }

}
