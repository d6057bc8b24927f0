/*
 * Success path for the maintenance request: the body is written to postsJson, and then
 * parseActionHolders runs on it.
 */
package net.fennovio.ridevin;

class MaintenanceJsonResponseListener implements com.android.volley.Response.Listener {
    final MaintenanceActivity activity;

    MaintenanceJsonResponseListener(MaintenanceActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onResponse(Object passedObject) {

        // Call method below
        String JsonFromVolley = (String) passedObject;
        // The cast assumes a String body; any other type throws ClassCastException before anything
        // is stored.
        storeJsonAndBuild(JsonFromVolley);
    }

    public void storeJsonAndBuild (String passedJsonResponse) {

        // Store the response on the activity
        activity.postsJson = passedJsonResponse.toString();

        // Parse the action holders
        activity.parseActionHolders();
    }
}
