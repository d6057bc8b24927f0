package net.fennovio.ridevin;

import android.view.View;

/**
 * Starts the equipment fetch, which nothing else in DataActualActivity does. VehicleData.styleId
 * is read at click time.
 */
class DataActualFabListener implements View.OnClickListener {
    final DataActualActivity activity;
    DataActualFabListener(DataActualActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        // Fetch the equipment for the current style id
        activity.fetchEquipment(VehicleData.styleId);
    }
}
