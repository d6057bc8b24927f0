/*
 * Shows a long Snackbar on the tapped view with the style id, VIN and model id taken from
 * VehicleData's static fields as they stand at tap time.
 */
package net.fennovio.ridevin;

import android.support.design.widget.Snackbar;
import android.view.View;

class EngineSnackbarClickListener implements View.OnClickListener {

    final EngineActivity activity;

    // constructor
    EngineSnackbarClickListener(EngineActivity activity) {

        // pass in the activity object
        this.activity = activity;

    }

    /**
     * Java string concatenation prints any null field as the text null.
     */
    @Override
    public void onClick(View view) {

        // snackbar with the vehicle ids
        // ------------------------------------------------------------
        Snackbar.make(view, "Car style Id : "+VehicleData.styleId+" vin "+VehicleData.vin+" / "+VehicleData.modelId, Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();

    }
}
