package net.fennovio.ridevin;

import android.support.design.widget.Snackbar;

/**
 * Prints the stack trace and tells the user on the activity's screen that the service bulletins
 * could not be loaded; joinBulletinHolders never runs, so the list stays as it was.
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
        Snackbar.make(activity.findViewById(R.id.fab), "Service bulletins could not be loaded", Snackbar.LENGTH_LONG).show();
    }
}
