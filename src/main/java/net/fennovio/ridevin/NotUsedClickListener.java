/*
 * Click listener tied to one NotUsedActivity, which it keeps in the final activity field for as
 * long as the listener lives.
 */
package net.fennovio.ridevin;

import android.view.View;

class NotUsedClickListener implements View.OnClickListener {
    final NotUsedActivity activity;
    NotUsedClickListener(NotUsedActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
