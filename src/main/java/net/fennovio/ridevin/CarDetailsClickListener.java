/*
 * Click listener tied to a CarDetailsActivity; a click runs no code and changes no state.
 */
package net.fennovio.ridevin;

import android.view.View;

class CarDetailsClickListener implements View.OnClickListener {
    final CarDetailsActivity activity;
    CarDetailsClickListener(CarDetailsActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
