package net.fennovio.ridevin;

/**
 * Only prints the stack trace; joinBulletinHolders never runs, so the list stays as it was.
 */
class ServiceBulletinErrorListener implements com.android.volley.Response.ErrorListener {
final ServiceBulletinActivity activity;
    ServiceBulletinErrorListener(ServiceBulletinActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request encounters a problem
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
