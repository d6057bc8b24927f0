/*
 * Handles a tap on a car card. It copies the card's year, make, model and submodel text into
 * static fields of SearchState, VehicleData and AppState, then parses the note id and loads that
 * ride from RideDbHelper to fill in the make id, style id, VIN and stored submodel. Last it starts
 * InspectionActivity, which gets these values only through the shared static fields, since the
 * intent has no extras.
 */
package net.fennovio.records;

import android.content.Intent;
import android.view.View;

import net.fennovio.inspectbook.InspectionActivity;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.VehicleData;

class CarNoteClickListener implements View.OnClickListener {

    final CarNoteViewHolder holder;

    CarNoteClickListener(CarNoteViewHolder holder) {
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        CharSequence y = holder.year.getText().toString();
        CharSequence m = holder.make.getText().toString();

        SearchState.year = VehicleData.modelNoteYear = holder.year.getText().toString();
        AppState.selectedMake = SearchState.make = VehicleData.modelNoteMake = holder.make.getText().toString();
        AppState.selectedModel = SearchState.model = VehicleData.modelNoteModel = holder.model.getText().toString();
        AppState.selectedSubmodel = SearchState.submodel = VehicleData.modelNoteSubmodel = holder.submodel.getText().toString();
        // The note id text must be a decimal integer, or Integer.valueOf throws
        // NumberFormatException before the database is opened.
        int rideId = Integer.valueOf(holder.noteId.getText().toString());

        try {
            RideDbHelper ridecars = new RideDbHelper(v.getContext());
            RideRecord getModel = ridecars.getRideById(rideId);

            String modelName = getModel.getModel();
            AppState.rideId = rideId;
            AppState.modelName = modelName;
            // Ride 7 gives "7" for both fields, the string
            // InspectionDbHelper.getInspectionsByCarId matches against the caridbml column.
            AppState.myId = AppState.carId = String.valueOf(rideId);
            VehicleData.storedSubmodel = getModel.getSubmodel();

            AppState.makeId = VehicleData.modelNoteMakeId = getModel.getMakeId();
            AppState.styleId = VehicleData.modelNoteStyleId = getModel.getStyleId();
            AppState.vin = getModel.getVin();

            ridecars.close();
        } catch (NullPointerException e){

        }

        Intent intent = new Intent(v.getContext(), InspectionActivity.class);
        v.getContext().startActivity(intent);


    }

}
