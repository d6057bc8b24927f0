/*
 * Hosts the RecyclerView that lists saved rides. Its static fields (recycler view, application
 * context, note list and database helper) are shared with LoadNotesRunnable and
 * LoadNotesAsyncTask, which fill notes and then call showNotes. onViewCreated sets up the list and
 * runs a load directly on the UI thread, and onResume runs it again, so the list is rebuilt each
 * time the fragment resumes. Because this state is static, the fields always hold the values from
 * the most recently created view.
 */
package net.fennovio.notebook;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.fennovio.records.CarNoteAdapter;
import net.fennovio.records.CarNoteItem;
import net.fennovio.records.RideDbHelper;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoteListFragment extends Fragment {

    /**
     * Filled by LoadNotesRunnable with the raw records from whichever query SearchState selects.
     */
    List records;
    public static RecyclerView recyclerView;
    public static Context appContext;
    public static List<CarNoteItem> notes;

    public static RideDbHelper database;

    /**
     * Replaces the adapter rather than notifying the existing one. recyclerView must already have
     * been set by onViewCreated.
     */
    public static void showNotes() {

        CarNoteAdapter adapter = new CarNoteAdapter(notes);
        recyclerView.setAdapter( adapter );

    }

    /**
     * Called by RefreshNotesRunnable. It swaps in a new empty list and shows it, so the screen is
     * empty until the next load fills notes.
     */
    void loadNotes() {
        notes = new ArrayList<>();

        String staID = String.valueOf( AppState.makeId );

        showNotes();

    }

    public Handler handler = new Handler();
    /**
     * Built when the fields are initialized, so the runnable holds this fragment and writes to its
     * records field.
     */
    public Runnable loadRunnable = new LoadNotesRunnable( this );

    public Handler refreshHandler = new Handler();
    public Runnable refreshRunnable = new RefreshNotesRunnable( this );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View defView = inflater.inflate(R.layout.tab_note_list, container, false);
        return defView;
    }

    @Override
    public void onAttach( Activity activity ) {
        super.onAttach( activity );

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu( true );

    }

    @Override
    public void onViewCreated(View viewer, Bundle savedInstanceState) {
        super.onViewCreated(viewer, savedInstanceState);

        // Must come before loadRunnable.run, which clears this list and appends to it.
        notes = new ArrayList<>();

        appContext = getActivity().getApplicationContext();

        recyclerView = (RecyclerView) viewer.findViewById(R.id.rv);
        LinearLayoutManager l = new LinearLayoutManager( getActivity() );
        recyclerView.setLayoutManager(l);
        recyclerView.setHasFixedSize(false);

        String currentDateTimeString = DateFormat.format("E MM-dd-yyyy hh:mm:ss", new Date()).toString();

        // Runs the database query synchronously on the UI thread.
        loadRunnable.run();

        String dbDirName = "";
        try {
            dbDirName = getDataDir(appContext);
        }catch(Exception e){}

        String dbPath = Environment.getExternalStorageDirectory()
                .toString() + dbDirName;

    }

    /**
     * Reads the app's private data directory path from its package info. It throws
     * NameNotFoundException if the package manager cannot find the package.
     */
    public String getDataDir(Context context) throws PackageManager.NameNotFoundException {

        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir;

    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onResume follows onViewCreated, so the load runs twice. Because each
        // run clears notes first, the list is not duplicated.
        loadRunnable.run();
    }
}
