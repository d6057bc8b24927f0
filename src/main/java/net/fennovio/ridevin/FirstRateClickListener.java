/*
 * Opens the store listing for a fixed package id from the first screen through
 * FirstActivity.openInMarket.
 */
package net.fennovio.ridevin;

import android.view.View;

class FirstRateClickListener implements View.OnClickListener {
    final FirstActivity activity;

    FirstRateClickListener(FirstActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openInMarket("com.example.ridefo");
    }
}
