/*
 * Click listener tied to a MoreDetailsActivity; a click runs no code and changes no state.
 */
package net.fennovio.ridevin;

import android.view.View;

class MoreDetailsClickListener implements View.OnClickListener {
    final MoreDetailsActivity activity;

    MoreDetailsClickListener(MoreDetailsActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
