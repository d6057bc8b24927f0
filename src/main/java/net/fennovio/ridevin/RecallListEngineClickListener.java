/*
 * Sends the user from the recall list to EngineActivity. The intent uses the application context
 * but is started by the activity, so no new-task flag is needed.
 */
package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class RecallListEngineClickListener implements View.OnClickListener {
    final RecallListActivity activity;

    RecallListEngineClickListener(RecallListActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), EngineActivity.class);
        activity.startActivity(intent);
    }
}
