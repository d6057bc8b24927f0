/*
 * When a card is tapped, copies this row's detail and label text into the shared selection fields
 * of AppState and VehicleData. It then opens EngineInfoActivity, so those fields are already set
 * when that screen starts.
 */
package net.fennovio.adapters;

import android.content.Intent;
import android.view.View;

import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.EngineInfoActivity;
import net.fennovio.ridevin.VehicleData;

class EngineClickListener implements View.OnClickListener {
    final EngineHolder holder;

    EngineClickListener(EngineHolder engineHolder) {
        this.holder = engineHolder;
    }

    @Override
    public void onClick(View v) {
        AppState.selectedEngineId = this.holder.ageView.getText().toString();
        // The same ageView text, the style id, fills both engine id fields and VehicleData.styleId.
        VehicleData.styleId = AppState.engineId = this.holder.ageView.getText().toString();
        // The label shown in nameView becomes the selected engine name.
        AppState.selectedEngineName = this.holder.nameView.getText().toString();
        v.getContext().startActivity(new Intent(v.getContext(), EngineInfoActivity.class));
    }
}
