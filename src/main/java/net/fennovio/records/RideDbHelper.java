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
 * Owns the ridecars database with one rides table, one row per saved vehicle.
 */
public class RideDbHelper extends SQLiteOpenHelper{

    public RideDbHelper(Context context) {
        super(context, "ridecars", null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This column order sets the cursor indexes 0 to 7 in getAllRides, which selects * instead
        // of naming columns.
        String CREATE_SOTCHEAD_TABLE = "CREATE TABLE rides" + "(" + "id INTEGER PRIMARY KEY" + ", "
                + "modelyear TEXT" + ", " + "modelmake TEXT" + ", " + "modelname TEXT" + ", " + "modelsubmodel TEXT" + ", " + "modelmakeid TEXT" + ", " + "modelstyleid TEXT" + ", " + "modelvin TEXT " + ")";

        db.execSQL(CREATE_SOTCHEAD_TABLE);

    }



    /**
     * There is no migration. Any version change that reaches here deletes every saved ride, e.g.
     * moving from 4 to 5 empties rides.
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
     * Returns rides whose model name contains AppState.searchModelName, newest id first. For "Civ"
     * the pattern is "%Civ%". SQLite's LIKE ignores case for ASCII letters.
     */
    public List getRidesByModelName() {
        List entries = new ArrayList();

        // The search text is bound as an argument rather than concatenated into the SQL
        String selectQuery = "SELECT id, modelyear, modelmake, modelname, modelsubmodel, modelmakeid, modelstyleid, modelvin" +
                " FROM " + "rides" + " WHERE modelname LIKE ?" + " ORDER BY id DESC";

        // This brings up the SQLite database
        SQLiteDatabase db = this.getWritableDatabase();
        RideRecord entryRecord;

        try {


            // Begin transaction
            db.beginTransaction();
            // % and _ inside the search text still act as wildcards because they are not escaped.
            // A null search value becomes the text "null" in the pattern.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + AppState.searchModelName + "%"});

            // Loop through all rows and add to the list
            if (cursor.moveToFirst()) {
                do {
                    entryRecord = new RideRecord();
                    // Indexes 0 to 7 follow the column list in the SELECT above.
                    entryRecord.setId(Integer.parseInt(cursor.getString(0)));
                    entryRecord.setYear(cursor.getString(1));
                    entryRecord.setMake(cursor.getString(2));
                    entryRecord.setModel(cursor.getString(3));
                    entryRecord.setSubmodel(cursor.getString(4));
                    entryRecord.setMakeId(cursor.getString(5));
                    entryRecord.setStyleId(cursor.getString(6));
                    entryRecord.setVin(cursor.getString(7));
                    entries.add(entryRecord);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
        }finally {
            // The finally clause ensures that the block executes no matter what happens in the try block
            if(db.inTransaction()){
                // Without setTransactionSuccessful, as after an exception in the loop,
                // endTransaction rolls back instead of committing.
                db.endTransaction();
                db.close();
            }
        }
        return entries;
    }
    // Get a ride entry by its id
    RideRecord getRideById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("rides", new String[]{"id", "modelyear",
                        "modelmake", "modelname", "modelsubmodel", "modelmakeid", "modelstyleid", "modelvin"}, "id=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // The arguments follow the same column order as the projection passed to query.
        RideRecord ride = new RideRecord(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7));
        cursor.close();
        return ride;
    }

    // Save a ride Entry
    public void saveRide(RideRecord rideData) {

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

        // An illegal state or a locked database is reported as a custom event and is not rethrown,
        // so the caller cannot tell the ride was not saved.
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
     * Returns rides whose VIN contains VehicleData.vin, newest first. A partial VIN such as "1234"
     * matches every VIN that contains that run.
     */
    public List getRidesByVin() {
        List entries = new ArrayList();

        // The VIN is bound as an argument rather than concatenated into the SQL
        String selectQuery = "SELECT id, modelyear, modelmake, modelname, modelsubmodel, modelmakeid, modelstyleid, modelvin" +
                " FROM " + "rides" + " WHERE modelvin LIKE ?" + " ORDER BY id DESC";

        // This brings up the SQLite database
        SQLiteDatabase db = this.getWritableDatabase();
        RideRecord entryRecord;

        try {


            // Begin transaction
            db.beginTransaction();
            // As with the model search, % and _ in the VIN act as wildcards.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + VehicleData.vin + "%"});

            // Loop through all rows and add to the list
            if (cursor.moveToFirst()) {
                do {
                    entryRecord = new RideRecord();
                    entryRecord.setId(Integer.parseInt(cursor.getString(0)));
                    entryRecord.setYear(cursor.getString(1));
                    entryRecord.setMake(cursor.getString(2));
                    entryRecord.setModel(cursor.getString(3));
                    entryRecord.setSubmodel(cursor.getString(4));
                    entryRecord.setMakeId(cursor.getString(5));
                    entryRecord.setStyleId(cursor.getString(6));
                    entryRecord.setVin(cursor.getString(7));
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
     * Returns every ride, newest id first. SELECT * ties the indexes below to the column order in
     * onCreate.
     */
    public List getAllRides() {
        List entries = new ArrayList();

        // This brings up the SQLite database
        SQLiteDatabase db = this.getWritableDatabase();

        try {


            // Begin transaction
            db.beginTransaction();
            // Select all query
            String selectQuery = "SELECT  * FROM " + "rides" + " ORDER BY id DESC";
            Cursor cursor = db.rawQuery(selectQuery, null);

            // Loop through all rows and add to the list
            if (cursor.moveToFirst()) {
                do {
                    RideRecord entryRecord = new RideRecord();
                    // Columns 0 to 7 are id, year, make, model, submodel, make id, style id and
                    // VIN, as created in onCreate.
                    entryRecord.setId(Integer.parseInt(cursor.getString(0)));
                    entryRecord.setYear(cursor.getString(1));
                    entryRecord.setMake(cursor.getString(2));
                    entryRecord.setModel(cursor.getString(3));
                    entryRecord.setSubmodel(cursor.getString(4));
                    entryRecord.setMakeId(cursor.getString(5));
                    entryRecord.setStyleId(cursor.getString(6));
                    entryRecord.setVin(cursor.getString(7));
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
