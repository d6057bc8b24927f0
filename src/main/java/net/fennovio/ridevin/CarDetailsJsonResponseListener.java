/*
 * Success path for the car details request: the body is stored in postsJson on the activity, and
 * then parseStyles runs.
 */
package net.fennovio.ridevin;

class CarDetailsJsonResponseListener implements com.android.volley.Response.Listener {
    final CarDetailsActivity activity;

    CarDetailsJsonResponseListener(CarDetailsActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onResponse(Object passedObject) {

        // Call method below
        String JsonFromVolley = (String) passedObject;
        // The cast assumes the request delivers a String body; any other type throws
        // ClassCastException here.
        storeCarDetailsJsonAndParse(JsonFromVolley);
    }

    /**
     * The body is stored before parseStyles is called, so it is already on the activity when
     * parsing begins.
     */
    public void storeCarDetailsJsonAndParse (String passedCarDetailsJsonResponse) {
        // Store the data for future parsing
        activity.postsJson = passedCarDetailsJsonResponse.toString();
        // Run parseStyles();
        activity.parseStyles();
    }
}
