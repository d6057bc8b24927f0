/*
 * Click handler that CarHolder sets on each card, keeping the holder it was created for.
 */
package net.fennovio.adapters;

import android.view.View;

class CarClickListener implements View.OnClickListener {
    final CarHolder holder;

    CarClickListener(CarHolder carHolder) {
        this.holder = carHolder;
    }

    @Override
    public void onClick(View v) {
    }
}
