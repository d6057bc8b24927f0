package net.fennovio.inspectbook;

import android.support.design.widget.Snackbar;
import android.view.View;

import net.fennovio.ridevin.AppState;

/**
 * Button handler on InspectionViewActivity that shows AppState.myId and AppState.vin in a long
 * snackbar; it reads only AppState.
 */
class ViewSnackClickListener implements View.OnClickListener {
    final InspectionViewActivity activity;

    ViewSnackClickListener(InspectionViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // String concatenation prints a null id or vin as "null".
        Snackbar.make(view, "myid: "
                        + AppState.myId
                        + " vin "
                        + AppState.vin,
                Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }
}
