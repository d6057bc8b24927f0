/*
 * Read-only screen for the selected car. onCreate copies SearchState fields and AppState.vin into
 * four TextViews: one long joined line into noteText, and year, make, and model with the vin into
 * the others. Nothing is read from a database. The floating button shows a snackbar through
 * ViewSnackClickListener.
 */
package net.fennovio.inspectbook;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.R;

public class InspectionViewActivity extends AppCompatActivity {

    /**
     * Static copy of the application context, set in onCreate.
     */
    public static Context appContext;
    TextView noteText;
    TextView yearText;
    TextView makeText;
    TextView modelText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_view);
        android.support.v7.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appContext = getApplicationContext();

        noteText = (TextView) findViewById(R.id.tvNoteView);
        yearText = (TextView) findViewById(R.id.tvTheYear);
        makeText = (TextView) findViewById(R.id.tvTheMake);
        modelText = (TextView) findViewById(R.id.tvTheModel);

        // Fields are joined with single spaces, except carInfoSuffix, which is appended directly.
        // For example, carInfo "4dr" with suffix "!" gives "4dr!". A null field appears as the
        // text "null".
        noteText.setText(SearchState.carTitle
                + " " + SearchState.make
                + " " + SearchState.year
                + " " + SearchState.model
                + " " + SearchState.submodel
                + " " + SearchState.carInfo
                + SearchState.carInfoSuffix
                + " " + AppState.vin);
        yearText.setText(SearchState.year);
        makeText.setText(SearchState.make);
        // Model and vin share one label, separated by a space.
        modelText.setText(SearchState.model + " " + AppState.vin);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new ViewSnackClickListener(this));

    }
}
