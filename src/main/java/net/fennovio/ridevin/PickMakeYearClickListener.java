/*
 * Returns from the make picker to PickYearActivity. The intent uses the application context but is
 * started by the activity, so no new-task flag is needed.
 */
package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class PickMakeYearClickListener implements View.OnClickListener {
    final PickMakeActivity activity;
    PickMakeYearClickListener(PickMakeActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PickYearActivity.class);
        activity.startActivity(intent);
    }
}
