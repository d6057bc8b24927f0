/*
 * Success path for the equipment request of DamnitActivity: the body is stored in postsJson and
 * parsed by parseMoreStyleInfo. A parse failure is caught and reported to Answers and the
 * Crashlytics log, so the callback never throws and the screen shows no error message.
 */
package net.fennovio.ridevin;

import android.util.Log;

class DamnitJsonResponseListener implements com.android.volley.Response.Listener {
final DamnitActivity activity;

    DamnitJsonResponseListener(DamnitActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onResponse(Object passedObject) {

        // Call method below
        String JsonFromVolley = (String) passedObject;
        storeEngineJsonAndParse(JsonFromVolley);
    }

    public void storeEngineJsonAndParse (String passedEngineJsonResponse) {
        // Store the data for future parsing
        activity.postsJson = passedEngineJsonResponse.toString();
        // Run parseMoreStyleInfo();

        try {
            // Any exception from parsing ends here, and postsJson keeps the new body.
            activity.parseMoreStyleInfo();

        } catch (Exception exception) {
            com.crashlytics.android.answers.Answers.getInstance().logCustom(new com.crashlytics.android.answers.CustomEvent("Engine Parse")
                    .putCustomAttribute("Custom String", "Engine Parse Exception")
                    .putCustomAttribute("Custom Number", 25));

            com.crashlytics.android.Crashlytics.getInstance().core.log(Log.INFO, "ridevin", "EngineActivity Parse Exception");
        }

    }
}
