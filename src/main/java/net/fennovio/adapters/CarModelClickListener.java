/*
 * When a card is tapped, stores in AppState the make picked by this row and then opens
 * PickModelActivity.
 */
package net.fennovio.adapters;

import android.content.Intent;
import android.view.View;

import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.PickModelActivity;

class CarModelClickListener implements View.OnClickListener {
    final CarModelHolder holder;

    CarModelClickListener(CarModelHolder carModelHolder) {
        this.holder = carModelHolder;
    }

    @Override
    public void onClick(View v) {
        // The row's detail text must be a decimal index into makeIds; for example "2" selects
        // makeIds.get(2). Any other text makes parseInt throw.
        AppState.selectedMakeIndex = Integer.parseInt(this.holder.ageView.getText().toString());
        AppState.selectedMakeId = AppState.makeIds.get(AppState.selectedMakeIndex).toString();
        v.getContext().startActivity(new Intent(v.getContext(), PickModelActivity.class));
    }
}
