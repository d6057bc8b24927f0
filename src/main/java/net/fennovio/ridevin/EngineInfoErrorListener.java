package net.fennovio.ridevin;

// error listener for the EngineInfoActivity request
class EngineInfoErrorListener implements com.android.volley.Response.ErrorListener {

    final EngineInfoActivity activity;

    // constructor
    EngineInfoErrorListener(EngineInfoActivity activity) {

        // fill in activity variable
        this.activity = activity;

    }

    /**
     * Failures end here with a stack trace, a custom event and a log entry. The method shows
     * nothing on screen and makes no retry.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

        // dump error to Logcat
        error.printStackTrace();

        // record a custom event for the failed request
        com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("Engine Parse")
                .putCustomAttribute("Custom String", "Engine Volley Exception")
                .putCustomAttribute("Custom Number", 25));

        // log the failure
        com.crashlytics.android.Crashlytics.getInstance().core.log(4, "dev", "EngineActivity Volley Exception");

    }
}
