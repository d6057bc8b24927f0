package net.fennovio.ridevin;

import android.view.View;

/**
 * Click handler with no action; taps on its view do nothing.
 */
class MakeDetailsClickListener implements View.OnClickListener {
    final MakeDetailsActivity activity;

    MakeDetailsClickListener(MakeDetailsActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
