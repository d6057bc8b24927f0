// Stand-in for Crashlytics' core (not served by any registry reachable here): writes each log line
// to android.util.Log and sends nothing.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
