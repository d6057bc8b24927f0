/*
 * Starts ServiceBulletinActivity when the attached view is tapped, using the EngineInfoActivity
 * given at construction; the intent carries no extras.
 */
package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class EngineInfoBulletinClickListener implements View.OnClickListener {

    /**
     * Held for the listener's lifetime and used both for the application context and to start the
     * next screen.
     */
    final EngineInfoActivity activity;

    // constructor
    EngineInfoBulletinClickListener(EngineInfoActivity activity) {

        // pass in the activity object
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        // go to ServiceBulletinActivity
        // ------------------------------------------------------------

        // launch new activity
        Intent intent1 = new Intent(activity.getApplicationContext(), ServiceBulletinActivity.class);
        activity.startActivity(intent1);

    }

}
