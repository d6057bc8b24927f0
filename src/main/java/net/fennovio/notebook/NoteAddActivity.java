/*
 * Shows a form prefilled from the shared AppState year, make and model and the SearchState VIN,
 * and saves a new ride when the floating button is tapped. The click listener copies the fields
 * back into the shared state and then calls saveNote. saveNote opens its own RideDbHelper for each
 * save and closes it afterwards.
 */
package net.fennovio.notebook;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import net.fennovio.records.RideDbHelper;
import net.fennovio.records.RideRecord;
import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.R;

public class NoteAddActivity extends AppCompatActivity {

    /**
     * Set in onCreate; saveNote opens the database with it, so a save works only after this
     * activity has been created.
     */
    public static Context appContext;

    static RideDbHelper database;
    EditText yearEdit;
    EditText makeEdit;
    EditText modelEdit;
    EditText vinEdit;

    /**
     * Builds a RideRecord from the seven strings and saves it. A NullPointerException in the open,
     * save or close step is caught and ignored, so the caller gets no sign that nothing was
     * stored.
     */
    public void saveNote(String year, String make, String model, String submodel, String makeId, String styleId, String vin) {

        make.replaceAll("\\s","");
        try {
            database = new RideDbHelper(appContext);
            database.saveRide(new RideRecord(year,make,model,submodel,makeId,styleId,vin));
            database.close();
        }catch(NullPointerException e) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_add);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Stored statically so that saveNote opens the database with the application context
        // rather than with this activity.
        appContext = getApplicationContext();

        yearEdit = (EditText) findViewById(R.id.edYear);
        yearEdit.setText(AppState.year);

        makeEdit = (EditText) findViewById(R.id.edMake);
        makeEdit.setText(AppState.make);

        modelEdit = (EditText) findViewById(R.id.edModel);
        modelEdit.setText(AppState.model);

        vinEdit = (EditText)findViewById(R.id.edVin);
        vinEdit.setText(SearchState.vin);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        fab.setOnClickListener(new NoteAddClickListener(this));

    }

}
