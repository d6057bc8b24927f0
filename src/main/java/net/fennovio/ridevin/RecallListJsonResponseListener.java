package net.fennovio.ridevin;

/**
 * Success path for the recall list: the body is stored in postsJson, then parsePosts is called.
 */
class RecallListJsonResponseListener implements com.android.volley.Response.Listener {
    final RecallListActivity activity;

    RecallListJsonResponseListener(RecallListActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request has been fulfilled
    @Override
    public void onResponse(Object passedObject) {

        // Call the method below
        String JsonFromVolley = (String) passedObject;
        // A body that is not a String throws ClassCastException.
        storeRecallListJsonAndParse(JsonFromVolley);
    }

    public void storeRecallListJsonAndParse(String passedRecallJsonResponse) {
        // Store the response on the activity
        activity.postsJson = passedRecallJsonResponse.toString();

        // Parse the recall posts
        activity.parsePosts();
    }
}
