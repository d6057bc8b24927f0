/*
 * Success path for the makes request: the body is kept in makesJson, and then parseMakes runs.
 */
package net.fennovio.ridevin;

class PickMakeJsonResponseListener implements com.android.volley.Response.Listener {
    final PickMakeActivity activity;
    PickMakeJsonResponseListener(PickMakeActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onResponse(Object passedObject) {

        // Call method below
        String JsonFromVolley = (String) passedObject;
        // The cast assumes a String body; any other type throws ClassCastException before
        // makesJson changes.
        storeMakeJsonAndParse(JsonFromVolley);
    }

    public void storeMakeJsonAndParse (String passedMakeJsonResponse) {
        // Store the data for future parsing
        activity.makesJson = passedMakeJsonResponse.toString();
        // Run parseMakes();
        activity.parseMakes();
    }
}
