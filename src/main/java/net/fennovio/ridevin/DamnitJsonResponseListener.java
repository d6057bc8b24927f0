package net.fennovio.ridevin;

import android.util.Log;

/**
 * Unlike the other response listeners, this one catches parse failures itself.
 */
class DamnitJsonResponseListener implements com.a.a.v {
final DamnitActivity activity;

    DamnitJsonResponseListener(DamnitActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void a(Object passedObject) {

        // Call method below
        String JsonFromVolley = (String) passedObject;
        storeEngineJsonAndParse(JsonFromVolley);
    }

    public void storeEngineJsonAndParse (String passedEngineJsonResponse) {
        // Store the data for future parsing
        activity.postsJson = passedEngineJsonResponse.toString();
        // Run parseMoreStyleInfo();

        try {
            // postsJson keeps the new body even when parseMoreStyleInfo throws.
            activity.parseMoreStyleInfo();

        } catch (Exception exception) {
            // Reports fixed text only; the caught exception is not passed on.
            com.b.a.a.a_2.c().a(new com.b.a.a.t("Engine Parse")
                    .a("Custom String", "Engine Parse Exception")
                    .a("Custom Number", 25));

            com.b.a.a_2.e().c.a(Log.INFO, "ridevin", "EngineActivity Parse Exception");
        }

    }
}
