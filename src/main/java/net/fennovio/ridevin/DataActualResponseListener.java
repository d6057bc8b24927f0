package net.fennovio.ridevin;

import android.util.Log;

// response listener for the DataActualActivity request
class DataActualResponseListener implements com.android.volley.Response.Listener {

    final DataActualActivity activity;

    // constructor
    DataActualResponseListener(DataActualActivity activity) {
        this.activity = activity; // fill in activity variable
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a String throws ClassCastException here, outside the try, so no
        // parse event is recorded.
        onResponse((String) response);
    }

    /**
     * A null response throws at toString() before the try. Exceptions from parsing are caught and
     * only reported.
     */
    public void onResponse(String response) {

        // take json and store it globally
        activity.postsJson = response.toString();

        // try/catch for parsing
        try {

            // call posts JSON to parse
            activity.parseMoreStyleInfo();

        } catch (Exception e) {

            // record a custom event for the parse failure
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Parse Exception")
                    .putCustomAttribute("Custom Number", 25));

            // log the failure
            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "dev", "EngineActivity Parse Exception");
        }

    }

}
