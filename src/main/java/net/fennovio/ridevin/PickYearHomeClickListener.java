/*
 * Returns from the year picker to FirstActivity. The intent uses the application context but is
 * started by the activity, so no new-task flag is needed.
 */
package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class PickYearHomeClickListener implements View.OnClickListener {
    final PickYearActivity activity;
    PickYearHomeClickListener(PickYearActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), FirstActivity.class);
        activity.startActivity(intent);
    }
}
