package net.fennovio.ridevin;

/**
 * Success path for the VIN search: stores the body, then parses it.
 */
class MainJsonResponseListener implements com.android.volley.Response.Listener {
    final MainActivity activity;
    MainJsonResponseListener(MainActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request has been fulfilled
    @Override
    public void onResponse(Object passedObject) {

        // Call the method below
        String JsonFromVolley = (String) passedObject;
        // The cast assumes a String body; any other type throws ClassCastException.
        storeJsonAndReload(JsonFromVolley);
    }

    /**
     * The body is stored before parseVehicleSearch is called, so it is in place when parsing
     * starts.
     */
    public void storeJsonAndReload (String passedJsonResponse) {

        // Store the response on the activity
        activity.searchResultsJson = passedJsonResponse.toString();

        // Parse the vehicle search
        activity.parseVehicleSearch();
    }
}
