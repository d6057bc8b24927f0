package net.fennovio.ridevin;

import android.support.design.widget.Snackbar;
import android.util.Log;

// error listener for the EngineInfoActivity request
class EngineInfoErrorListener implements com.android.volley.Response.ErrorListener {

    final EngineInfoActivity activity;

    // constructor
    EngineInfoErrorListener(EngineInfoActivity activity) {

        // fill in activity variable
        this.activity = activity;

    }

    /**
     * Failures end here with a stack trace, a custom event and a log entry. The screen says
     * that the equipment could not be loaded; no retry is made.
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
        com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "dev", "EngineActivity Volley Exception");
        Snackbar.make(activity.findViewById(R.id.fab), "The equipment could not be loaded", Snackbar.LENGTH_LONG).show();

    }
}
