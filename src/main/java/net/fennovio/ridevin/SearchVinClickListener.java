/*
 * Takes the VIN typed on the search screen and stores it in both AppState.vin and SearchState.vin.
 * It then starts the vehicle fetch with the same text, passed as typed, even when empty.
 */
package net.fennovio.ridevin;

import android.view.View;

import net.fennovio.records.SearchState;

class SearchVinClickListener implements View.OnClickListener {
    final SearchVinActivity activity;
    SearchVinClickListener(SearchVinActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        // Pass query to appstate
        String vinText = activity.vinInput.getText().toString();
        AppState.vin = vinText;
        SearchState.vin = vinText;

        activity.fetchVehicle(vinText);
    }
}
