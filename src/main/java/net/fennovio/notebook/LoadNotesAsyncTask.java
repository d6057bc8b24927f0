/*
 * Reloads every saved ride into the shared note list using the AsyncTask steps. onPreExecute runs
 * on the UI thread, opens a new RideDbHelper and clears NoteListFragment.notes. doInBackground
 * reads all rides on a worker thread. onPostExecute closes the database and rebinds the list. All
 * the state it touches is static on NoteListFragment, so appContext and notes must be set before
 * execute is called.
 */
package net.fennovio.notebook;

import android.os.AsyncTask;

import net.fennovio.records.CarNoteItem;
import net.fennovio.records.RideDbHelper;
import net.fennovio.records.RideRecord;
import net.fennovio.ridevin.AppState;

import java.util.List;

public class LoadNotesAsyncTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Runs on the background thread and does not read its arguments. Each RideRecord is copied
     * field by field into a CarNoteItem, with the integer id turned into text, so id 7 becomes
     * "7". It always returns true.
     */
    protected Boolean loadNotes( String ... queryURL ) {

        //get all the year/make/model records and add to the list
        List records = NoteListFragment.database.getAllRides();

        for (Object recFromDb : records){
            // get the info from the db
            RideRecord rideFromDb = (RideRecord) recFromDb;

            String idFromDb = Integer.toString(rideFromDb.getId());
            String yearFromDb = rideFromDb.getYear();
            String makeFromDb = rideFromDb.getMake();
            String modelFromDb = rideFromDb.getModel();
            String subModelFromDb = rideFromDb.getSubmodel();
            String makeIdFromDb = rideFromDb.getMakeId();
            String styleIdFromDb = rideFromDb.getStyleId();

            String vinFromDb = rideFromDb.getVin();
            // add it to the note list
            NoteListFragment.notes.add(
                    new CarNoteItem(idFromDb,yearFromDb,makeFromDb,modelFromDb,subModelFromDb,makeIdFromDb,styleIdFromDb,vinFromDb)
            );
        }

        // Equals the number of notes appended, because exactly one note is added for each record.
        AppState.recordCount = records.size();

        return true;

    }

    /**
     * Runs on the UI thread after loadNotes. The database is closed here because onPreExecute
     * opened it, and showNotes builds a new adapter over the refilled list.
     */
    protected void finishLoading(Boolean notesLoaded) {

        super.onPostExecute( notesLoaded );

        NoteListFragment.database.close();

        NoteListFragment.showNotes();

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        NoteListFragment.database = new RideDbHelper( NoteListFragment.appContext );
        NoteListFragment.notes.clear();

    }

    @Override
    protected Boolean doInBackground(String... params) {
        return loadNotes( params );
    }

    @Override
    protected void onPostExecute(Boolean notesLoaded) {
        finishLoading( notesLoaded );
    }

}
