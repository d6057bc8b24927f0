package net.fennovio.ridevin;

import android.support.design.widget.Snackbar;

/**
 * Prints the stack trace and tells the user on the activity's screen that the equipment could not
 * be loaded.
 */
class SearchVinDetailErrorListener implements com.android.volley.Response.ErrorListener {
final SearchVinActivity activity;
    SearchVinDetailErrorListener(SearchVinActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request encounters a problem
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
        Snackbar.make(activity.findViewById(R.id.fab), "The equipment could not be loaded", Snackbar.LENGTH_LONG).show();
    }
}
