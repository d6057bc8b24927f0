package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class FirstPickYearClickListener implements View.OnClickListener {

    final FirstActivity activity;

    // constructor
    FirstPickYearClickListener(FirstActivity activity) {

        // pass in the activity object
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {


        // go to the Year Activity
        // ------------------------------------------------------------

        // launch new activity
        Intent intent1 = new Intent(activity.getApplicationContext(), PickYearActivity.class);
        // This starts through the activity, not the application context, so the new screen needs
        // no FLAG_ACTIVITY_NEW_TASK and joins this task.
        activity.startActivity(intent1);

    }

}
