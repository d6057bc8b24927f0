/*
 * Screen for entering one part name. onCreate sets the static appContext and partEdit and wires
 * the button to SavePartClickListener. savePart wraps the text in a PartRecord and inserts it
 * through a PartListHelper opened and closed for each call. InspectionPartListActivity reloads its
 * list in onRestart.
 */
package net.fennovio.inspectbook;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import net.fennovio.records.PartListHelper;
import net.fennovio.records.PartRecord;
import net.fennovio.ridevin.R;

public class PartAddedActivity extends AppCompatActivity {

    public static Context appContext;

    public static PartListHelper partDb;
    FloatingActionButton addFab;
    /**
     * Static and assigned in onCreate.
     */
    public static EditText partEdit;

    public void savePart(String part) {

        try {
            // Built from appContext, so onCreate must have run before any save.
            partDb = new PartListHelper(appContext);

            PartRecord pr = new PartRecord(part);
            partDb.insertPart(pr);
            partDb.close();

        } catch (NullPointerException ex) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_added);

        android.support.v7.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appContext = getApplicationContext();
        partEdit = (EditText) findViewById(R.id.edAddPart);
        addFab = (FloatingActionButton) findViewById(R.id.fab);

        addFab.setOnClickListener(new SavePartClickListener(this));
    }
}
