/*
 * When a card is tapped, reads the row's detail text as a make index and stores that make's name,
 * its id and its makeModels entry in AppState. It then opens PickModelActivity.
 */
package net.fennovio.adapters;

import android.content.Intent;
import android.view.View;

import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.PickModelActivity;

class ModelClickListener implements View.OnClickListener {
    final ModelHolder holder;

    ModelClickListener(ModelHolder modelHolder) {
        this.holder = modelHolder;
    }

    @Override
    public void onClick(View v) {
        // The detail must parse as an index valid in both makeIds and makeModels; for example "0"
        // selects element 0 of each.
        AppState.selectedMakeIndex = Integer.parseInt(this.holder.ageView.getText().toString());
        AppState.selectedMakeName = this.holder.nameView.getText().toString();
        AppState.selectedMakeId = AppState.makeIds.get(AppState.selectedMakeIndex).toString();
        AppState.modelsJson = AppState.makeModels.get(AppState.selectedMakeIndex);
        v.getContext().startActivity(new Intent(v.getContext(), PickModelActivity.class));
    }
}
