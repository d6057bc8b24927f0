/*
 * On a tap of an inspection card, copies its year, make, model and submodel text into
 * VehicleData's static modelNote fields; the note id text must still parse as an integer, or
 * Integer.valueOf throws.
 */
package net.fennovio.records;

import android.view.View;

import net.fennovio.ridevin.VehicleData;

class InspectDetailClickListener implements View.OnClickListener {

    final InspectNoteViewHolder holder;

    InspectDetailClickListener(InspectNoteViewHolder holder) {
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        CharSequence y = holder.year.getText().toString();
        CharSequence m = holder.make.getText().toString();

        VehicleData.modelNoteYear = holder.year.getText().toString();
        VehicleData.modelNoteMake = holder.make.getText().toString();
        VehicleData.modelNoteModel = holder.model.getText().toString();
        VehicleData.modelNoteSubmodel = holder.submodel.getText().toString();
        int inspectionId = Integer.valueOf(holder.noteId.getText().toString());


    }

}
