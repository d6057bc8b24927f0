package net.fennovio.ridevin;

/**
 * Detail success path: the body goes to equipmPosts, kept apart from the search body in
 * postsData.
 */
class SearchVinDetailResponseListener implements com.android.volley.Response.Listener {

    final SearchVinActivity activity;
    SearchVinDetailResponseListener(SearchVinActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request has been fulfilled
    @Override
    public void onResponse(Object passedObject) {

        // Call the method below
        String JsonFromVolley = (String) passedObject;
        // A body that is not a String throws ClassCastException.
        storeSearchDetailJsonAndParse(JsonFromVolley);
    }

    public void storeSearchDetailJsonAndParse (String passedDetailJsonResponse) {

        // Store the response on the activity
        activity.equipmPosts = passedDetailJsonResponse.toString();

        // Parse the equipment
        activity.parseEquipment();
    }
}
