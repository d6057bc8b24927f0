/*
 * Tests the home screen's two cards and the store links on the home and about screens. storePage
 * registers which intents the package manager can resolve, then clicks the view and returns the
 * URI of the activity it started. With only the http page resolvable the screens open the web
 * page, and once a market URI also resolves they open that.
 */
package net.fennovio.ridevin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /**
     * Shared tail of the store link; "http" in front gives the web page.
     */
    private static final String STORE = "://play.google.com/store/apps/details?id=com.example.ridefo";

    @Test
    public void cardsOpenVinSearchAndModelSearch() {
        FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
        activity.findViewById(R.id.cvVinSearch).performClick();
        assertEquals(SearchVinActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.cvModelSearch).performClick();
        assertEquals(PickYearActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeFabAndAboutPosterOpenTheStorePage() {
        // With only a browser, both screens open the web page; with a store app, both open the
        // market URI.
        assertEquals("http" + STORE, storePage(FirstActivity.class, R.id.fab, false));
        assertEquals("http" + STORE, storePage(AboutActivity.class, R.id.ivPoster, false));
        assertEquals("market://details?id=com.example.ridefo", storePage(FirstActivity.class, R.id.fab, true));
        assertEquals("market://details?id=com.example.ridefo", storePage(AboutActivity.class, R.id.ivPoster, true));
    }

    /** Clicks the view with only a browser, or once a store app is installed, and returns the page opened. */
    private static String storePage(Class<? extends Activity> screen, int viewId, boolean storeApp) {
        // With activity checking on, Robolectric rejects intents that nothing resolves, so the
        // screen's outcome depends on which intents are registered below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The web page is registered every time, so one of the two links always resolves.
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse("http" + STORE)));
        if (storeApp) {
            handles(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ridefo")));
        }
        Activity activity = Robolectric.setupActivity(screen);
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    private static void handles(Intent intent) {
        // Registers a ResolveInfo for the intent so the package manager reports an activity that
        // handles it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Page";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
