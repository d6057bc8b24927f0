/*
 * On a tap, shows the car currently held in the shared search state as a long Snackbar on the
 * tapped view. The text draws on two classes: year, make and model come from SearchState, and the
 * trim comes from AppState.
 */
package net.fennovio.notebook;

import android.support.design.widget.Snackbar;
import android.view.View;

import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;

class NoteViewClickListener implements View.OnClickListener {
    final NoteViewActivity activity;

    NoteViewClickListener(NoteViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Fields still at their starting "" leave empty slots; before any pick, for example, the text
     * reads "year:  make  model  ".
     */
    @Override
    public void onClick(View view) {
        // Shows the values this screen shows: year, make, model and trim, read at click time.
        Snackbar.make(view, "year: "
                        + SearchState.year
                        + " make "
                        + SearchState.make
                        + " model "
                        + SearchState.model
                        + " "
                        + AppState.trim,
                Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }
}
