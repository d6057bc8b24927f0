/*
 * Walks the pick path in Robolectric against the server that StandIn starts once for the class:
 * years, makes, models, the styles screen, then the engine screen of a style. Each step goes
 * through tap(), which clicks a list row and builds the next activity from the intent that click
 * started, so extras pass on as in the app. tap() then waits until that screen's list has rows.
 * The picks live in static fields of AppState and VehicleData, which every test shares, so they
 * are cleared before each test.
 */
package net.fennovio.ridevin;

import static net.fennovio.ridevin.VinDecodeTest.pie;
import static net.fennovio.ridevin.VinDecodeTest.rows;
import static net.fennovio.ridevin.VinDecodeTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Picking a vehicle by year, make, model and style, and the engine info of a style */
@RunWith(RobolectricTestRunner.class)
public class PickVehicleTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    @Before
    public void forgetPicks() {
        // The resets run first, and the blank assignments after them, so these three fields are
        // empty whatever reset leaves in them.
        VehicleData.reset();
        AppState.reset();
        AppState.selectedYear = AppState.modelYearId = VehicleData.styleId = "";
    }

    @Test
    public void pickPathShowsTheStylesOfEachChosenVehicle() throws Exception {
        PickYearActivity years = Robolectric.setupActivity(PickYearActivity.class);
        // Rows come from VinDecodeTest.rows as "name|detail"; year rows have an empty detail, so
        // row 22 reads "2012|".
        assertEquals(27, rows(years).size());
        assertEquals("2012|", rows(years).get(22));
        ActivityController<PickMakeActivity> makes = tap(years, 22, PickMakeActivity.class);
        assertEquals(Arrays.asList("honda|0", "toyota|1"), rows(makes.get()));
        ActivityController<PickModelActivity> models = tap(makes.get(), 1, PickModelActivity.class);
        // Each model row carries its model-year id, which later screens use; the same ids appear
        // as CAMRY and CIVIC in RecallsMaintenanceTest.
        assertEquals(Arrays.asList("camry|100537320", "camry-hybrid|100537321"), rows(models.get()));
        ActivityController<CarDetailsActivity> styles = tap(models.get(), 0, CarDetailsActivity.class);
        // The styles screen heads its list with year, model and make, in that order.
        assertEquals("2012 camry toyota", text(styles.get(), R.id.tv_car_details));
        assertEquals(Arrays.asList("LE 4dr Sedan (2.5L 4cyl 6A)|101394567"), rows(styles.get()));

        // Back to the makes, then another make
        models.pause().stop().restart().resume();
        makes.pause().stop().restart().resume();
        models = tap(makes.get(), 0, PickModelActivity.class);
        assertEquals(Arrays.asList("civic|100537293"), rows(models.get()));
        styles = tap(models.get(), 0, CarDetailsActivity.class);
        assertEquals("2012 civic honda", text(styles.get(), R.id.tv_car_details));
        assertEquals(Arrays.asList("LX 2dr Coupe (1.8L 4cyl 5M)|101419119"), rows(styles.get()));
    }

    @Test
    public void engineInfoOfAPickedStyleAndItsButtons() throws Exception {
        PickYearActivity years = Robolectric.setupActivity(PickYearActivity.class);
        Activity makes = tap(years, 19, PickMakeActivity.class).get();
        assertEquals(Arrays.asList("ford|0"), rows(makes));
        Activity styles = tap(tap(makes, 0, PickModelActivity.class).get(), 0, CarDetailsActivity.class).get();
        // Lays the list out so a view holder exists for row 0; the returned rows are not used.
        rows(styles);
        ((RecyclerView) styles.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        EngineInfoActivity engine = Robolectric.buildActivity(EngineInfoActivity.class,
                shadowOf(styles).getNextStartedActivity()).setup().get();
        // The weight field fills only once the answer is delivered, so waiting on it means every
        // field below is set.
        StandIn.await(() -> text(engine, R.id.tvCarWeight).length() > 0);
        int[] fields = {R.id.tvEngineSize, R.id.tvTransType, R.id.tvPowerWeightRatio, R.id.tvCarWeight, R.id.tvFuelCapacity,
                R.id.tvWheelBase, R.id.tvTurningRadius, R.id.tvWidth, R.id.tvHeight, R.id.tvLength};
        // texts() puts a '|' after every field, hence the trailing bar.
        assertEquals("2.0L I4 |5-speed manual|18 lbs|2588 lbs|13.5 gal|102.9|34.4|67.8|58.6|175.0|",
                VinDecodeTest.texts(engine, fields));
        // Each pie reads "percentage inner-text", e.g. "14.0 140.0".
        assertEquals("14.0 140.0|13.0 136.0|24.0 24|35.0 35", pie(engine, R.id.pieView) + "|" + pie(engine, R.id.tqView)
                + "|" + pie(engine, R.id.mpgView) + "|" + pie(engine, R.id.mpgViewHwy));

        // Picking the style leaves the model-year id of the chosen model in AppState, the same id
        // as FOCUS in RecallsMaintenanceTest.
        assertEquals("100503512", AppState.modelYearId);
        int[] buttons = {R.id.btnMaintenance, R.id.btnServiceBulletins, R.id.btnRecalls, R.id.fab};
        Class<?>[] opened = {MaintenanceActivity.class, ServiceBulletinActivity.class, RecallListActivity.class, FirstActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity consumes the intent, so each pass sees only the intent from
            // its own click.
            engine.findViewById(buttons[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(engine).getNextStartedActivity().getComponent().getClassName());
        }

        // The hybrid's two engines and two specification sections: the cards go through both engines
        VehicleData.reset();
        // Opened with no intent, so the only input this screen gets is the static style id set
        // here.
        VehicleData.styleId = "101394611";
        EngineInfoActivity hybrid = Robolectric.setupActivity(EngineInfoActivity.class);
        StandIn.await(() -> text(hybrid, R.id.tvCarWeight).length() > 0);
        assertEquals("0.0L 0 |0 lbs|120 lbs|1.6 gal|14.0 141.0|19.0 199.0|43.0 43|39.0 39", VinDecodeTest.texts(hybrid,
                new int[] {R.id.tvEngineSize, R.id.tvPowerWeightRatio, R.id.tvCarWeight, R.id.tvFuelCapacity})
                + pie(hybrid, R.id.pieView) + "|" + pie(hybrid, R.id.tqView) + "|" + pie(hybrid, R.id.mpgView)
                + "|" + pie(hybrid, R.id.mpgViewHwy));
    }

    @Test
    public void aYearWithNoMakesGivesAnEmptyList() throws Exception {
        // Year row 0 has no makes, so tap() waits out its whole 3 s for rows that never come.
        PickMakeActivity makes = tap(Robolectric.setupActivity(PickYearActivity.class), 0, PickMakeActivity.class).get();
        assertEquals(0, rows(makes).size());
    }

    /** Taps row i of the screen's list and opens the screen it starts, waiting for its rows (3 s at most). */
    static <T extends Activity> ActivityController<T> tap(Activity screen, int i, Class<T> next) throws Exception {
        // Without this layout pass, findViewHolderForAdapterPosition gives no holder for row i.
        rows(screen);
        ((RecyclerView) screen.findViewById(R.id.rv)).findViewHolderForAdapterPosition(i).itemView.performClick();
        ActivityController<T> opened = Robolectric.buildActivity(next, shadowOf(screen).getNextStartedActivity()).setup();
        long end = System.currentTimeMillis() + 3000;
        // StandIn.await stops by itself after 10 s; the 3 s deadline ends the wait sooner when the
        // list stays empty.
        StandIn.await(() -> !rows(opened.get()).isEmpty() || System.currentTimeMillis() > end);
        return opened;
    }
}
