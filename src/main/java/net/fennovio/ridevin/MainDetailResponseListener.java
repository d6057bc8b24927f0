package net.fennovio.ridevin;

/**
 * Detail success path: stores the body in postsJson, then calls parseEquipment.
 */
class MainDetailResponseListener implements com.android.volley.Response.Listener {

    final MainActivity activity;
    MainDetailResponseListener(MainActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request has been fulfilled
    @Override
    public void onResponse(Object passedObject) {

        // Call the method below
        String JsonFromVolley = (String) passedObject;
        // A body that is not a String throws ClassCastException here.
        storeDetailJsonAndParse(JsonFromVolley);
    }

    public void storeDetailJsonAndParse (String passedDetailJsonResponse) {

    // Store the response on the activity
    activity.postsJson = passedDetailJsonResponse.toString();

    // Parse the equipment
    activity.parseEquipment();
}
}
