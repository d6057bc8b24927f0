/*
 * On a tap, reads the form and writes year, make, model and VIN back into the shared static state.
 * It then saves the ride through the activity and shows a snackbar naming what was added.
 */
package net.fennovio.notebook;

import android.support.design.widget.Snackbar;
import android.view.View;

import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;

class NoteAddClickListener implements View.OnClickListener {

    final NoteAddActivity activity;

    NoteAddClickListener(NoteAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick( View view )
    {
        // makeId is converted to text. Submodel and styleId are not on the form, so they pass
        // through unchanged from AppState.
        String makeId = String.valueOf(AppState.makeId);
        AppState.year = activity.yearEdit.getText().toString();
        AppState.make = activity.makeEdit.getText().toString();
        AppState.model = activity.modelEdit.getText().toString();

        SearchState.vin = activity.vinEdit.getText().toString();

        activity.saveNote(AppState.year,AppState.make,AppState.model,AppState.submodel,makeId,AppState.styleId,SearchState.vin);
        // The message is built from AppState after the save call, so it shows the entered values
        // whatever saveNote did.
        Snackbar.make( view, "Added: " + AppState.make + " " + AppState.year + " " + AppState.model + " " + AppState.submodel, Snackbar.LENGTH_LONG )
                .setAction( "Action", null ).show(  );
    }
}
