/*
 * Sets up a screen with a toolbar, a vertical RecyclerView and a floating button whose taps go to
 * a NoteOneClickListener. The RecyclerView and the application context are stored in static
 * fields. No adapter is attached here, so the list stays empty until one is set.
 */
package net.fennovio.notebook;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import net.fennovio.ridevin.R;

public class NoteOneActivity extends AppCompatActivity {

    public static RecyclerView recyclerView;
    public static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_one);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appContext = getApplicationContext();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // A LinearLayoutManager stacks items vertically by default.
        LinearLayoutManager l = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(l);
        // False tells the RecyclerView that item changes may alter its size, so it lays itself out
        // again on each change.
        recyclerView.setHasFixedSize(false);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        fab.setOnClickListener(new NoteOneClickListener(this));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
