package net.fennovio.ridevin;

// error listener for the EngineActivity request
class EngineErrorListener implements com.android.volley.Response.ErrorListener {

    final EngineActivity activity;

    // constructor
    EngineErrorListener(EngineActivity activity) {
        this.activity = activity; // fill in activity variable
    }

    /**
     * Failures end here with a stack trace, a custom event and a log entry. The method shows
     * nothing and makes no retry.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        error.printStackTrace(); // dump error to Logcat

        // record a custom event for the failed request
        com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("Engine Parse")
                .putCustomAttribute("Custom String", "Engine Volley Exception")
                .putCustomAttribute("Custom Number", 25));

        // log the failure
        com.crashlytics.android.Crashlytics.getInstance().core.log(4, "dev", "EngineActivity Volley Exception");

    }
}
