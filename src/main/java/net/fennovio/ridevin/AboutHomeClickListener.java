/*
 * Returns from the about screen to FirstActivity. The intent is built with the application context
 * but started by the activity, so no new-task flag is needed.
 */
package net.fennovio.ridevin;

import android.content.Intent;
import android.view.View;

class AboutHomeClickListener implements View.OnClickListener {
    final AboutActivity activity;
    AboutHomeClickListener(AboutActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), FirstActivity.class);
        activity.startActivity(intent);
    }
}
