package net.fennovio.ridevin;

/**
 * Stores the body in postsData before parseVehicleList, so it is in place when parsing starts.
 */
class SearchVinJsonResponseListener implements com.android.volley.Response.Listener {
    final SearchVinActivity activity;
    SearchVinJsonResponseListener(SearchVinActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request has been fulfilled
    @Override
    public void onResponse(Object passedObject) {

        // Stuff the passed object into a string
        String JsonFromVolley = (String) passedObject;

        // Pass the string to storeSearchJsonAndReload
        storeSearchJsonAndReload(JsonFromVolley);
    }

    /**
     * A null body throws NullPointerException at toString before anything is stored.
     */
    public void storeSearchJsonAndReload (String passedJsonResponse) {
        // Store the response on the activity
        activity.postsData = passedJsonResponse.toString();

        // Parse the vehicle search
        activity.parseVehicleList();
    }
}
