package net.fennovio.records;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the partlist database file. When the stored version is older than 4, onUpgrade drops the
 * table and every saved part.
 */
public class PartListHelper extends SQLiteOpenHelper {


    public PartListHelper(Context context) {
        super(context, "partlist", null, 4);

    }



    /**
     * Only id and name are ever read or written by this class. The place and date columns stay
     * null.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // An SQL statment for creating the SQLite table
        String CREATE_SOTCHEAD_TABLE = "CREATE TABLE partlist" + "(" + "id INTEGER PRIMARY KEY" + ","
                + "name TEXT" + "," + "placename TEXT" + ", " + "placedesc TEXT" + ", " + "visitdate TEXT " + ")";

        // Run the above statement
        db.execSQL(CREATE_SOTCHEAD_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // This method is automatically using a parameter to check the databases version
        // if the version changes it will recreate the database

        // Drop off the older table if it exists
        db.execSQL("DROP TABLE IF EXISTS partlist");

        // Create a new table
        onCreate(db);


    }

    /**
     * Returns every part, newest id first. Only id and name are copied into each PartRecord.
     */
    public List getAllParts() {
        List entries = new ArrayList();



        // This brings up the SQLite database
        SQLiteDatabase db = this.getWritableDatabase();

        try {


            // Begin transaction
            db.beginTransaction();
            // Select all query
            String selectQuery = "SELECT  * FROM " + "partlist" + " ORDER BY id DESC";
            Cursor cursor = db.rawQuery(selectQuery, null);

            // Loop through all rows and add to the list
            if (cursor.moveToFirst()) {
                do {
                    PartRecord entryRecord = new PartRecord();
                    // The primary key comes back as text and is parsed. It is never null.
                    entryRecord.setId(Integer.parseInt(cursor.getString(0)));
                    entryRecord.setName(cursor.getString(1));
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
    public void deletePart(int id) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("partlist", "id = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Only name is put, so SQLite assigns id. Any id set on partEntry is not used.
     */
    public void insertPart(PartRecord partEntry) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", partEntry.getName());
        db.insert("partlist", null, values);
        db.close(); // Closing database connection

    }



}
