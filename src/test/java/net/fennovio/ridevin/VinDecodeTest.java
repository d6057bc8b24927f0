/*
 * Types VINs into SearchVinActivity and MainActivity, taps search and, through StandIn.await,
 * waits for a condition that only the new vehicle meets. Then it compares the shown fields and the
 * screens the menu items open. Decoding fills the static ids in AppState and VehicleData that
 * later screens use, so these and the VIN fields are blanked before each test. The static helpers
 * (rows, text, texts, pie) are also used by PickVehicleTest. Of these, rows() lays the
 * RecyclerView out at a fixed size so that every position has a view holder.
 */
package net.fennovio.ridevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import az.plainpie.PieView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fennovio.notebook.NotesActivity;
import net.fennovio.records.Steps;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Decoding a VIN on SearchVinActivity and MainActivity through the API stand-in */
@RunWith(RobolectricTestRunner.class)
public class VinDecodeTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    @Before
    public void forgetVehicle() {
        VehicleData.reset();
        AppState.reset();
        // Blanked after the resets, so no VIN or id from an earlier test can reach the next
        // search.
        VehicleData.vin = VehicleData.depositVinId = VehicleData.styleId = AppState.modelYearId = "";
    }

    @Test
    public void searchVinShowsEachVehicleInTurnAndItsMenuScreens() throws Exception {
        SearchVinActivity screen = Robolectric.setupActivity(SearchVinActivity.class);
        // The same screen is searched three times. A row count would already hold for the old
        // rows, so the later waits check the content instead: "Hybrid" in row 0, then a row
        // starting with 2009.
        search(screen, "2HGFG3B54CH501234", () -> rows(screen).size() == 13);
        assertEquals("[2012|Honda Civic,  140| horsepower @  6500 rpm,  128| lb-ft torque @  4300 rpm, "
                + "front wheel drive|, 2|doors, Subcompact Cars|N/A, Car|Compact, Car|Coupe, "
                + "LX 2dr Coupe (1.8L 4cyl 5M)|, Civic Coupe|Coupe, LX|Trim, 28|City, 39|Highway]", rows(screen).toString());

        search(screen, "4T1BD1FK5CU512347", () -> rows(screen).get(0).contains("Hybrid"));
        // The hybrid's horsepower and torque rows list two values each, one per engine.
        assertEquals("[2012|Toyota Camry Hybrid,  156 141| horsepower @  5700 4500 rpm,  156 199| lb-ft torque @  4500 1500 rpm, "
                + "front wheel drive|, 4|doors, Midsize Cars|Hybrid, Car|Midsize, Car|Sedan, XLE 4dr Sedan (2.5L 4cyl gas/electric hybrid CVT)|, "
                + "Camry Hybrid Sedan|Sedan, XLE|Trim, 43|City, 39|Highway]", rows(screen).toString());

        search(screen, "1FAHP35N29W123456", () -> rows(screen).get(0).startsWith("2009"));
        assertEquals("[2009|Ford Focus,  140| horsepower @  6000 rpm,  136| lb-ft torque @  4250 rpm, "
                + "front wheel drive|, 4|doors, Compact Cars|N/A, Car|Compact, Car|Sedan, "
                + "SE 4dr Sedan (2.0L 4cyl 5M)|, Focus Sedan|Sedan, SE|Trim, 24|City, 35|Highway]", rows(screen).toString());

        assertEquals(RecallListActivity.class.getName(), menu(screen, R.id.action_recall));
        assertEquals(MaintenanceActivity.class.getName(), menu(screen, R.id.action_maintenance));
        assertEquals(ServiceBulletinActivity.class.getName(), menu(screen, R.id.action_service_bulletin));
        // After the last search the menu screens work on the Focus model-year id.
        assertEquals("100503512", AppState.modelYearId);
        // Here the data item opens EngineInfoActivity; on MainActivity it opens EngineActivity
        // instead.
        shadowOf(screen).clickMenuItem(R.id.action_data);
        EngineInfoActivity engine = Robolectric.buildActivity(EngineInfoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        StandIn.await(() -> text(engine, R.id.tvCarWeight).length() > 0);
        assertEquals("2.0L I4 |5-speed manual|2588 lbs|18 lbs", text(engine, R.id.tvEngineSize) + "|"
                + text(engine, R.id.tvTransType) + "|" + text(engine, R.id.tvCarWeight) + "|" + text(engine, R.id.tvPowerWeightRatio));
        assertEquals("14.0 140.0", pie(engine, R.id.pieView));
        ActivityController<NotesActivity> notes = Robolectric.buildActivity(NotesActivity.class).setup();
        Steps.saveCar(notes.get(), "2009", "Ford", "Focus", "1FAHP35N29W123456");
        Steps.back(notes);
        assertEquals("[1][2009][Ford][Focus][Focus Sedan][1FAHP35N29W123456]", Steps.texts(Steps.row(notes.get(), 0)));
    }

    @Test
    public void mainShowsEachVehicleInTurnAndItsMenuScreens() throws Exception {
        MainActivity screen = Robolectric.setupActivity(MainActivity.class);
        int[] fields = {R.id.tvMakeName, R.id.tvModelName, R.id.tvYear, R.id.tvDrivenWheels, R.id.tvNumOfDoors,
                R.id.tvUsedTmvRetail, R.id.tvCatEpaClass, R.id.tvStyleName, R.id.tvSubmodelBody, R.id.tvSubModelName,
                R.id.tvStyleTrim, R.id.tvMpgCity, R.id.tvMpgHighway, R.id.tvHorsepower, R.id.tvTorque, R.id.tvCurbWeight};
        // The curb-weight field holds the weight and the model-year id, e.g. "3190 100537320". The
        // later waits look for the new id or weight in it, because the field stays non-empty
        // between searches.
        search(screen, "4T1BF1FK5CU512345", () -> text(screen, R.id.tvCurbWeight).length() > 0);
        assertEquals("Toyota|Camry|2012|front wheel drive|4 doors |15244|Midsize Cars|LE 4dr Sedan (2.5L 4cyl 6A)|Sedan|"
                + "Camry Sedan|LE|25|35| 178 @ 6000| 170 @ 4100| 3190 100537320|", texts(screen, fields));

        search(screen, "4T1BD1FK5CU512347", () -> text(screen, R.id.tvCurbWeight).contains("100537321"));
        assertEquals("Toyota|Camry Hybrid|2012|front wheel drive|4 doors |17120|Midsize Cars|XLE 4dr Sedan (2.5L 4cyl gas/electric hybrid CVT)|"
                + "Sedan|Camry Hybrid Sedan|XLE|43|39| 156 141 @ 5700 4500| 156 199 @ 4500 1500| 3445 120 100537321|", texts(screen, fields));

        search(screen, "1FAHP35N29W123456", () -> text(screen, R.id.tvCurbWeight).contains("2588"));
        assertEquals("Ford|Focus|2009|front wheel drive|4 doors |7410|Compact Cars|SE 4dr Sedan (2.0L 4cyl 5M)|Sedan|"
                + "Focus Sedan|SE|24|35| 140 @ 6000| 136 @ 4250| 2588 100503512|", texts(screen, fields));

        assertEquals(RecallListActivity.class.getName(), menu(screen, R.id.action_recall));
        assertEquals(MaintenanceActivity.class.getName(), menu(screen, R.id.action_maintenance));
        assertEquals(ServiceBulletinActivity.class.getName(), menu(screen, R.id.action_service_bulletin));
        assertEquals(EngineActivity.class.getName(), menu(screen, R.id.action_data));
        assertEquals("100503512 101043210", AppState.modelYearId + " " + VehicleData.styleId);
    }

    @Test
    public void unknownOrEmptyVinShowsNothingNew() throws Exception {
        SearchVinActivity search = Robolectric.setupActivity(SearchVinActivity.class);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (String vin : new String[] {"1XXXX00X00X000000", ""}) {
            // The condition never holds, so each search waits the full 1.5 s before the checks
            // that nothing was filled.
            search(search, vin, () -> false);
            search(main, vin, () -> false);
        }
        assertNull(((RecyclerView) search.findViewById(R.id.rv)).getAdapter());
        assertEquals("|||", texts(main, new int[] {R.id.tvMakeName, R.id.tvYear, R.id.tvCurbWeight}));
        // Neither id is set by a VIN that fails to decode or by an empty one.
        assertEquals("", AppState.modelYearId + VehicleData.styleId);
    }

    /** Types the VIN, taps the search button and waits for done, or 1.5 s. */
    static void search(Activity screen, String vin, BooleanSupplier done) throws Exception {
        ((EditText) screen.findViewById(R.id.edVin)).setText(vin);
        screen.findViewById(R.id.fab).performClick();
        // The 1.5 s deadline ends the wait long before await's own 10 s cap.
        long end = System.currentTimeMillis() + 1500;
        StandIn.await(() -> done.getAsBoolean() || System.currentTimeMillis() > end);
    }

    /** The rows of the screen's list, each "name|detail". */
    static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv);
        // Exact width of 1080 and an unspecified height, then a layout 100000 tall. This makes the
        // list bind a holder for every row, so findViewHolderForAdapterPosition does not return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 100000);
        List<String> rows = new ArrayList<>();
        // A list with no adapter gives an empty list of rows.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Every list screen read this way uses the person_name and person_age views in its
            // rows.
            rows.add(text(row, R.id.person_name) + "|" + text(row, R.id.person_age));
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String texts(Activity screen, int[] ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(text(screen, id)).append('|');
        }
        return texts.toString();
    }

    static String pie(Activity screen, int id) {
        PieView pie = screen.findViewById(id);
        // The float percentage prints like "14.0", so a pie reads e.g. "14.0 140.0".
        return pie.getPercentage() + " " + pie.getInnerText();
    }

    /** Taps the menu item and returns the class of the screen it opened. */
    static String menu(Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        // Consumes the started intent, so consecutive menu() calls each see only their own.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
