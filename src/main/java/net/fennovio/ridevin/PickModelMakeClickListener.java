/*
 * Returns from the model picker to PickMakeActivity. The intent uses the application context but
 * is started by the activity, so no new-task flag is needed.
 */
package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class PickModelMakeClickListener implements View.OnClickListener {
    final PickModelActivity activity;
    PickModelMakeClickListener(PickModelActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PickMakeActivity.class);
        activity.startActivity(intent);
    }
}
