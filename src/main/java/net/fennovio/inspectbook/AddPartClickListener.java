/*
 * Handles the save button on the add-inspection form. It reads the three text fields of the owning
 * InspectionAddActivity, joins them with the selected car held in AppState and SearchState, and
 * passes all eleven values to savePart. It then shows a long snackbar that sums up the car.
 */
package net.fennovio.inspectbook;

import android.support.design.widget.Snackbar;
import android.view.View;

import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;

class AddPartClickListener implements View.OnClickListener {
    final InspectionAddActivity activity;

    AddPartClickListener(InspectionAddActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {

        // String.valueOf gives the text form of styleId, since savePart takes only strings.
        String styleIdOut
                = String.valueOf(AppState.styleId);

        String inspectedOut = activity.inspectedField.getText().toString();
        String statusOut = activity.statusField.getText().toString();
        String noteOut = activity.noteField.getText().toString();
        String idOut = AppState.myId;
        // All arguments are positional strings, so their order must match savePart's parameters
        // exactly: make, year, model, submodel, styleId, makeId, vin, inspected, status, note, id.
        // A swap still compiles.
        activity.savePart(AppState.selectedMake,
                SearchState.year,
                AppState.selectedModel,
                AppState.selectedSubmodel,
                styleIdOut,
                AppState.makeId,
                AppState.vin,
                inspectedOut,
                statusOut,
                noteOut,
                idOut);
        // The vin in this message comes from SearchState, while the saved record took
        // AppState.vin. savePart has already asked for the part list screen to start before this
        // snackbar is shown.
        Snackbar.make(view, "Added: " + SearchState.year + " "
                        + AppState.selectedMake + " "
                        + AppState.selectedModel + " "
                        + AppState.selectedSubmodel + " vin from home: "
                        + SearchState.vin,
                Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }
}
