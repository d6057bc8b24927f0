/*
 * Click handler that asks the about screen to open the store page for a fixed package id through
 * its openStore method.
 */
package net.fennovio.ridevin;

import android.view.View;

class AboutRateClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutRateClickListener(AboutActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openStore("com.example.ridefo");
    }
}
