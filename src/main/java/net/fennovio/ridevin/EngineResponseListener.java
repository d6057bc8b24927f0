package net.fennovio.ridevin;

import android.util.Log;

// response listener for the EngineActivity request
class EngineResponseListener implements com.android.volley.Response.Listener {

    final EngineActivity activity;

    // constructor
    EngineResponseListener(EngineActivity activity) {

        // fill in activity variable
        this.activity = activity;

    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a String throws ClassCastException here, outside the try, so no
        // parse event is recorded.
        onResponse((String) response);
    }

    /**
     * A null response throws at toString() before the try. Exceptions from parsing are caught and
     * only reported as an event and a log entry.
     */
    public void onResponse(String response) {

        // take json and store it globally
        activity.postsData = response.toString();

        // try/catch for parsing
        try {

            // call posts JSON to parse
            activity.parsePostsEquipment();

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
