/*
 * Form screen for one inspection entry. The part field starts with AppState.selectedPart, and the
 * floating button's AddPartClickListener calls savePart with the field values and the current car.
 * savePart stores an InspectionRecord through InspectionDbHelper and then opens
 * InspectionPartListActivity.
 */
package net.fennovio.inspectbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import net.fennovio.records.InspectionDbHelper;
import net.fennovio.records.InspectionRecord;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.R;

public class InspectionAddActivity extends AppCompatActivity {

    /**
     * Set in onCreate. savePart builds the database helper with it, so onCreate must run before
     * any save.
     */
    public static Context appContext;
    static InspectionDbHelper dbHelper;
    /**
     * Assigned in onCreate and read by AddPartClickListener when the button is clicked.
     */
    EditText inspectedField, statusField, noteField;

    public void savePart(String make, String year, String model, String submodel,
                         String styleId, String makeId, String vin, String inspected,
                         String status, String note, String id) {

        // Removes every whitespace character, so " 20 15 " becomes "2015". This line sits outside
        // the try, so a null year throws here.
        year = year.replaceAll("\\s", "");
        try {
            dbHelper = new InspectionDbHelper(appContext);
            // The record constructor takes year before make and makeId before styleId, which is a
            // different order from savePart's own parameters.
            InspectionRecord inspectionRecord = new InspectionRecord(year, make,
                    model, submodel, makeId, styleId, vin, inspected, status, note, id);
            // A fresh helper is opened for each save and closed right after the insert.
            dbHelper.saveInspection(inspectionRecord);
            dbHelper.close();
        } catch (NullPointerException ex) {
        }
        // Sits after the try block, so the part list opens whatever the outcome of the save.
        Intent intent = new Intent(this.getApplicationContext(), InspectionPartListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_add);
        android.support.v7.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appContext = getApplicationContext();
        inspectedField = (EditText) findViewById(R.id.edPartInspected);
        statusField = (EditText) findViewById(R.id.edPartStatus);
        noteField = (EditText) findViewById(R.id.edPartNote);

        // Pre-fills the inspected part with the part currently selected in AppState.
        inspectedField.setText(AppState.selectedPart);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new AddPartClickListener(this));
    }
}
