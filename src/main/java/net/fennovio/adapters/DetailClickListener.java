/*
 * Click handler that DetailHolder sets on each card, keeping the holder it was created for.
 */
package net.fennovio.adapters;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final DetailHolder holder;

    DetailClickListener(DetailHolder detailHolder) {
        this.holder = detailHolder;
    }

    @Override
    public void onClick(View v) {
    }
}
