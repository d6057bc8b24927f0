package net.fennovio.ridevin;

import android.view.View;

/**
 * Text is passed as typed, untrimmed; an empty field still triggers fetchVehicleByVin.
 */
class MainSearchClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSearchClickListener(MainActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        // Provide a variable for the query string
        String query = activity.vinEditText.getText().toString();

        // Fetch the vehicle for the entered VIN
        activity.fetchVehicleByVin(query);
    }
}
