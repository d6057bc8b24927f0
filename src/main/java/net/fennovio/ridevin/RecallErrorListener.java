package net.fennovio.ridevin;

/**
 * Only prints the stack trace; the activity is not told of the failure.
 */
class RecallErrorListener implements com.android.volley.Response.ErrorListener {
final RecallActivity activity;
    RecallErrorListener(RecallActivity ourActivity) {
        activity = ourActivity;
    }

    // Fire this code when the request encounters a problem
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        error.printStackTrace();
    }
}
