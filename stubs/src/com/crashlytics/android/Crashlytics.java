// Stand-in for Crashlytics (not served by any registry reachable here): only the members the app
// calls. Log lines go to android.util.Log through CrashlyticsCore; nothing is sent.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    private static final Crashlytics INSTANCE = new Crashlytics();

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }
}
