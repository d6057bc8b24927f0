package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class FirstSearchVinClickListener implements View.OnClickListener {

    final FirstActivity activity;

    // constructor
    FirstSearchVinClickListener(FirstActivity activity) {

        // pass in the activity object
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {


        // go to Search By VIN Activity
        // ------------------------------------------------------------

        // launch new activity
        Intent intent3 = new Intent(activity.getApplicationContext(), SearchVinActivity.class);
        // This starts through the activity, not the application context, so the new screen needs
        // no FLAG_ACTIVITY_NEW_TASK and joins this task.
        activity.startActivity(intent3);

    }

}
