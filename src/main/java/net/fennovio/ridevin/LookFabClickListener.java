/*
 * Click listener tied to one LookActivity, which it keeps in the final activity field for as long
 * as the listener lives.
 */
package net.fennovio.ridevin;

import android.view.View;

class LookFabClickListener implements View.OnClickListener {
    final LookActivity activity;
    LookFabClickListener(LookActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
