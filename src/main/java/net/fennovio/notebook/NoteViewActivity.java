/*
 * Displays one vehicle note built entirely from shared static state. SearchState supplies the
 * year, make, model and note text pieces, and AppState supplies the trim. Nothing is loaded here,
 * so SearchState must be filled before this activity starts, and the screen shows whatever those
 * fields held at creation.
 */
package net.fennovio.notebook;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.R;

public class NoteViewActivity extends AppCompatActivity {

    public static Context appContext;
    TextView yearView;
    TextView makeView;
    TextView modelView;
    TextView noteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appContext = getApplicationContext();

        noteView = (TextView)findViewById(R.id.tvNoteView);

        yearView = (TextView)findViewById(R.id.tvTheYear);
        makeView = (TextView)findViewById(R.id.tvTheMake);
        modelView = (TextView)findViewById(R.id.tvTheModel);

        // Joins label, make, year, model and detail with spaces, then the note text and note end
        // with no space between them. A null field appears as the text "null".
        String vehicleString = SearchState.noteLabel + " " + SearchState.make + " " + SearchState.year + " " + SearchState.model + " " + SearchState.modelDetail + " " + SearchState.noteText + SearchState.noteEnd;

        noteView.setText(vehicleString);

        yearView.setText(SearchState.year);
        makeView.setText(SearchState.make);
        // The model line adds the AppState trim after a space.
        modelView.setText(SearchState.model + " " + AppState.trim);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new NoteViewClickListener(this));

    }

}
