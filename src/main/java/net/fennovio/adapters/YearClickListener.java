/*
 * When a card is tapped, stores the row's label text as AppState.selectedYear and then opens
 * PickMakeActivity. The label is read here, not the detail.
 */
package net.fennovio.adapters;

import android.content.Intent;
import android.view.View;

import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.PickMakeActivity;

class YearClickListener implements View.OnClickListener {
    final YearHolder holder;

    YearClickListener(YearHolder yearHolder) {
        this.holder = yearHolder;
    }

    @Override
    public void onClick(View v) {
        AppState.selectedYear = holder.nameView.getText().toString();
        v.getContext().startActivity(new Intent(v.getContext(), PickMakeActivity.class));
    }
}
