/*
 * Does the same reload as the async task, but synchronously on whichever thread calls run, and it
 * picks the query from SearchState.byVin. It opens a RideDbHelper, clears the shared note list and
 * stores the query result on its owning fragment. It then converts each RideRecord to a
 * CarNoteItem, records the count, closes the database and rebinds the RecyclerView.
 * NoteListFragment calls run directly, so the query runs on the UI thread.
 */
package net.fennovio.notebook;

import net.fennovio.records.CarNoteItem;
import net.fennovio.records.RideDbHelper;
import net.fennovio.records.RideRecord;
import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;

class LoadNotesRunnable implements Runnable {

    final NoteListFragment owner;

    LoadNotesRunnable(NoteListFragment owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        //get all the year/make/model records and add to the list
        NoteListFragment.database = new RideDbHelper( NoteListFragment.appContext );
        NoteListFragment.notes.clear();
        // The two checks are opposites, so exactly one query fills owner.records: rides by VIN
        // when byVin is true, otherwise rides by model name.
        if (SearchState.byVin) {
            owner.records = NoteListFragment.database.getRidesByVin();
        }

        if (!SearchState.byVin) {
            owner.records = NoteListFragment.database.getRidesByModelName();
        }

        for (Object recFromDb : owner.records){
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

        AppState.recordCount = owner.records.size();

        // Closing before showNotes works because every value has already been copied out of the
        // records into notes.
        NoteListFragment.database.close();

        NoteListFragment.showNotes();

    }
}
