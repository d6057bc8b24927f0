/*
 * Success path for the service bulletin request: the body goes into json, then joinBulletinHolders
 * extracts the holders, parses the bulletins and rebuilds the list.
 */
package net.fennovio.ridevin;

class ServiceBulletinJsonResponseListener implements com.android.volley.Response.Listener {
final ServiceBulletinActivity activity;

    ServiceBulletinJsonResponseListener(ServiceBulletinActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onResponse(Object passedObject) {

        // Call method below
        String JsonFromVolley = (String) passedObject;
        // The cast assumes a String body; any other type throws ClassCastException before json
        // changes.
        storeBulletinJsonAndParse(JsonFromVolley);
    }

    public void storeBulletinJsonAndParse (String passedJsonResponse) {
        // Store the data for future parsing
        activity.json = passedJsonResponse.toString();
        // Run joinBulletinHolders();
        activity.joinBulletinHolders();
    }
}
