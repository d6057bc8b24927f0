/*
 * Starts MaintenanceActivity when the attached view is tapped, using the EngineInfoActivity given
 * at construction; the intent carries no extras.
 */
package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class EngineInfoMaintenanceClickListener implements View.OnClickListener {

    /**
     * The launch goes through this activity, so the new screen opens on top of it and Back returns
     * here.
     */
    final EngineInfoActivity activity;

    // constructor
    EngineInfoMaintenanceClickListener(EngineInfoActivity activity) {

        // pass in the activity object
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        // go to MaintenanceActivity
        // ------------------------------------------------------------

        // launch new activity
        Intent intent1 = new Intent(activity.getApplicationContext(), MaintenanceActivity.class);
        activity.startActivity(intent1);

    }

}
