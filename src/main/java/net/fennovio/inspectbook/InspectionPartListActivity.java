/*
 * Screen that lists part names stored through PartListHelper. LoadPartsTask fills the static
 * partItems list and calls refreshAdapter. It runs in onCreate and again in onRestart, when the
 * user comes back from PartAddedActivity. The floating button opens that screen through
 * OpenPartAddedClickListener.
 */
package net.fennovio.inspectbook;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.fennovio.records.PartListAdapter;
import net.fennovio.records.PartListHelper;
import net.fennovio.ridevin.R;

public class InspectionPartListActivity extends AppCompatActivity {

    public static Context appContext;
    /**
     * PartItem objects shown in the list. A new list is made in onCreate before the first load,
     * because LoadPartsTask calls clear on it.
     */
    public static List partItems;

    /**
     * Static, so it is looked up again in onRestart.
     */
    public static RecyclerView partRecycler;
    /**
     * Raw records from the last load, set by LoadPartsTask.
     */
    List parts;

    public static PartListHelper partDb;
    public Handler handler = new Handler();
    public Runnable loadTask = new LoadPartsTask(this);

    public static void refreshAdapter() {
        // A new adapter wraps the shared list on each call.
        PartListAdapter noteAdapter = new PartListAdapter(partItems);
        partRecycler.setAdapter(noteAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_part_list);

        //  ToolBar
        android.support.v7.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must exist before loadTask runs, since the task clears it.
        partItems = new ArrayList();
        appContext = getApplicationContext();

        // List
        partRecycler = (RecyclerView) findViewById(R.id.rv);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        partRecycler.setLayoutManager(mLayoutManager);
        partRecycler.setHasFixedSize(false);

        String currentDateTimeString = DateFormat.format("E MM-dd-yyyy hh:mm:ss", new Date()).toString();

        // First load, after partRecycler and appContext are assigned.
        loadTask.run();
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new OpenPartAddedClickListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Looked up again because the static field can have been set by another instance of this
        // activity.
        partRecycler = (RecyclerView) findViewById(R.id.rv);
        // Reloads so parts added in PartAddedActivity appear.
        loadTask.run();
    }
}
