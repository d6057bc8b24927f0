/*
 * When a card is tapped, records the row's label and detail text as the current model selection in
 * AppState and opens CarDetailsActivity.
 */
package net.fennovio.adapters;

import android.content.Intent;
import android.view.View;

import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.CarDetailsActivity;

class MakeClickListener implements View.OnClickListener {
    final MakeHolder holder;

    MakeClickListener(MakeHolder makeHolder) {
        this.holder = makeHolder;
    }

    @Override
    public void onClick(View v) {
        // The ageView text, the model-year id, fills selectedModelId, modelId and modelYearId.
        AppState.selectedModelId = this.holder.ageView.getText().toString();
        // The label shown in nameView becomes the selected model name.
        AppState.selectedModelName = this.holder.nameView.getText().toString();
        AppState.modelYearId = AppState.modelId = this.holder.ageView.getText().toString();

        // startActivity comes last, so every AppState field above is set before CarDetailsActivity
        // starts.
        v.getContext().startActivity(new Intent(v.getContext(), CarDetailsActivity.class));
    }
}
