/*
 * Opens the recall, recall-list, maintenance and service-bulletin screens for a model-year id
 * placed in AppState.modelYearId, against the server StandIn starts for the class. Its rows() does
 * not lay the list out as VinDecodeTest.rows does. Instead it waits for an adapter, then binds
 * each position into a fresh view holder and joins every TextView's text, depth first, with "|".
 * Each recall and maintenance action fills nine rows and each bulletin six, so the counts below
 * are multiples of these. The last test reopens each list to check that rows are not added twice.
 */
package net.fennovio.ridevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recalls, maintenance and service bulletins of a model year, through the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecallsMaintenanceTest {

    /**
     * Model-year ids that the server answers with data; the same ids turn up in the pick and VIN
     * tests.
     */
    static final String CIVIC = "100537293", FOCUS = "100503512", CAMRY = "100537320";

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    /** Opens a list screen for a model year and returns its rows, each as its texts joined by "|". */
    static List<String> rows(String modelYearId, Class<? extends Activity> screen) throws Exception {
        // Set before setupActivity, so the id is already in place when the screen is created.
        AppState.modelYearId = modelYearId;
        return rows(Robolectric.setupActivity(screen));
    }

    static List<String> rows(Activity activity) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // An adapter appears only once the answer has come back; await gives up after 10 s.
        StandIn.await(() -> rv.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Every row uses view type 0, and binding into a detached holder needs no measure or
            // layout.
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            // texts() puts a "|" before each text, so "|Part: |ELECTRICAL SYSTEM:LIGHTING" loses
            // its first bar here.
            rows.add(texts(holder.itemView).substring(1));
        }
        return rows;
    }

    static String texts(View view) {
        // A TextView ends the descent; a View that is neither a TextView nor a ViewGroup gives ""
        // through the loop's condition.
        if (view instanceof TextView) {
            return "|" + ((TextView) view).getText();
        }
        String texts = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    @Test
    public void recallListShowsNineRowsPerRecallOfTheModelYear() throws Exception {
        List<String> civic = rows(CIVIC, RecallListActivity.class);
        // Two recalls of nine rows each give 18, so row 10 is the second row of the second recall.
        assertEquals(18, civic.size());
        assertEquals("Description: |The steering column mounting bolt may not have been tightened to specification.", civic.get(0));
        assertEquals("Part: |ELECTRICAL SYSTEM:LIGHTING", civic.get(10));
        List<String> focus = rows(FOCUS, RecallListActivity.class);
        assertEquals(18, focus.size());
        // Rows 2 to 8 of the first Focus recall.
        assertEquals("[Why: |The seat may move in a crash, increasing the risk of injury., To Correct: |Dealers will replace "
                + "the seat track latch free of charge., Influenced By: |MFR, Number of Cars: |11230, From: |2008-09-15, "
                + "Until: |2008-12-12, MFR Number: |09S18]", focus.subList(2, 9).toString());
        assertEquals(0, rows(CAMRY, RecallListActivity.class).size());

        // The stand-in answers 404 for an unknown model year: the screen says the recalls failed
        AppState.modelYearId = "1";
        View failed = Robolectric.setupActivity(RecallListActivity.class).getWindow().getDecorView();
        // await returns after 10 s even when its condition fails, so the assert below is what
        // fails the test.
        StandIn.await(() -> texts(failed).contains("|Recalls could not be loaded"));
        assertTrue(texts(failed).contains("|Recalls could not be loaded"));
    }

    @Test
    public void recallButtonShowsTheConsequencesThenOpensTheList() throws Exception {
        for (String modelYearId : new String[] {CIVIC, FOCUS}) {
            AppState.modelYearId = modelYearId;
            RecallActivity activity = Robolectric.setupActivity(RecallActivity.class);
            activity.findViewById(R.id.fab).performClick();
            // The list opens only after the recall answer, so this waits with peek, which leaves
            // the intent for getNextStartedActivity below.
            StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(RecallListActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The expected text holds the consequences of both recalls, each after a leading
            // space.
            assertEquals(modelYearId.equals(CIVIC)
                    ? " A loose column bolt can reduce steering control, increasing the risk of a crash. Brake lights may not illuminate, increasing the risk of a rear-end crash."
                    : " The seat may move in a crash, increasing the risk of injury. Fuel leakage near an ignition source could result in a fire.",
                    ((TextView) activity.findViewById(R.id.tv_recall_consequence)).getText().toString());
        }
    }

    @Test
    public void maintenanceShowsNineRowsPerActionWithItsOwnCodesAfterTheEngineScreen() throws Exception {
        // Loads the engine screen for a Focus style first; the maintenance rows of Civic and Camry
        // must still show their own engine and transmission codes.
        VehicleData.styleId = "101043210";
        EngineActivity engine = Robolectric.setupActivity(EngineActivity.class);
        StandIn.await(() -> ((TextView) engine.findViewById(R.id.tvHorsepower)).length() > 0);
        List<String> civic = rows(CIVIC, MaintenanceActivity.class);
        assertEquals(18, civic.size());
        assertEquals("[Replace|, Item:|Engine Oil, Description:|Replace engine oil and filter., 6| month action freq., "
                + "7500| miles action freq., FWD| drive types, 4INA1.8| engine code, M5| transmission code, | ]",
                civic.subList(0, 9).toString());
        // Row 9 opens the second action, and row 15 (9 + 6) is its engine code.
        assertEquals("[Rotate|, 4INA1.8| engine code]", List.of(civic.get(9), civic.get(15)).toString());
        List<String> camry = rows(CAMRY, MaintenanceActivity.class);
        assertEquals(18, camry.size());
        // Rows 1, 6 and 7 belong to Camry's first action, and row 10 is the item of its second.
        assertEquals("[Item:|Engine Oil, 4INA2.5| engine code, A6| transmission code, Item:|Cabin Air Filter]",
                List.of(camry.get(1), camry.get(6), camry.get(7), camry.get(10)).toString());
    }

    @Test
    public void serviceBulletinsShowSixRowsPerBulletin() throws Exception {
        List<String> civic = rows(CIVIC, ServiceBulletinActivity.class);
        assertEquals("[Bulletin No.|12-014, Bulletin Date.|2012-03-22, Component Number|700000, Description: |POWER TRAIN, "
                + "About|Clutch pedal squeak: apply grease to the clutch master cylinder pushrod., NHTSA Item|10045521]",
                civic.subList(0, 6).toString());
        // Six rows per bulletin: 12 means two bulletins, so focus row 6 opens the second and row
        // 10 (6 + 4) is its "About".
        assertEquals(12, civic.size());
        List<String> focus = rows(FOCUS, ServiceBulletinActivity.class);
        assertEquals(12, focus.size());
        assertEquals("Bulletin No.|09-15-2", focus.get(6));
        assertEquals("About|Wind noise at door: adjust the door striker and weatherstrip.", focus.get(10));
    }

    @Test
    public void reopenedListsShowTheirRowsOnceAndTheirButtonsOpenTheEngineScreen() throws Exception {
        Class<?>[] screens = {RecallListActivity.class, MaintenanceActivity.class, ServiceBulletinActivity.class};
        int[] sizes = {18, 18, 12};
        for (int i = 0; i < screens.length; i++) {
            // The first opening loads the list; the second must show the same count, not double
            // it.
            rows(FOCUS, screens[i].asSubclass(Activity.class));
            Activity again = Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            assertEquals(sizes[i], rows(again).size());
            again.findViewById(R.id.fab).performClick();
            assertEquals(EngineActivity.class.getName(),
                    shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
