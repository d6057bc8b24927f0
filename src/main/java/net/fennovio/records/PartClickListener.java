package net.fennovio.records;

import android.content.Intent;
import android.view.View;

import net.fennovio.inspectbook.InspectionAddActivity;
import net.fennovio.ridevin.AppState;

/**
 * On a tap, stores the card's part as AppState.selectedPart, then opens InspectionAddActivity,
 * which prefills its inspected field with it.
 */
class PartClickListener implements View.OnClickListener {

    final PartViewHolder holder;

    PartClickListener(PartViewHolder holder) {
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        AppState.selectedPart = holder.part.getText().toString();

        Intent intent = new Intent(v.getContext(), InspectionAddActivity.class);
        v.getContext().startActivity(intent);

    }

}
