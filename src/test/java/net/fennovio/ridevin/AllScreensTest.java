/*
 * Opens each activity the app's manifest declares and checks that it gets a window. StandIn is
 * started once before the class and stopped after it, so screens that call the API at start have
 * something to answer them.
 */
package net.fennovio.ridevin;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    @Test
    public void everyActivityInTheManifestOpens() throws Exception {
        // lookAtItems is static; one entry is added before any screen opens, so a screen that
        // shows the first look-at item has one.
        VehicleData.lookAtItems.add("Tires");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("net.fennovio.ridevin", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            // The manifest gives each activity's class name; setup() takes it through create,
            // start and resume.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class))
                    .setup().get();
            assertNotNull(info.name, activity.getWindow().getDecorView());
        }
    }
}
