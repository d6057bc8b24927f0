/*
 * Success path for the recall request: the body is stored in modelJson rather than postsJson, and
 * then parseRecallHolders runs.
 */
package net.fennovio.ridevin;

class RecallJsonResponseListener implements com.android.volley.Response.Listener {
    final RecallActivity activity;

    RecallJsonResponseListener(RecallActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onResponse(Object passedObject) {

        // Call method below
        String JsonFromVolley = (String) passedObject;
        // The cast assumes a String body; any other type throws ClassCastException before
        // modelJson changes.
        storeRecallJsonAndParse(JsonFromVolley);
    }

    public void storeRecallJsonAndParse (String passedRecallJsonResponse) {
        // Store the data for future parsing
        activity.modelJson = passedRecallJsonResponse.toString();
        // Run parseRecallHolders();
        activity.parseRecallHolders();
    }
}
