// Stand-in for the Fabric SDK (not served by any registry reachable here): only the member the app
// calls. It registers nothing and sends nothing; it writes the start to android.util.Log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "with " + kit.getClass().getSimpleName());
        }
    }
}
