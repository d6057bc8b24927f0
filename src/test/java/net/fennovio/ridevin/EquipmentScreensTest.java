/*
 * Tests the engine, tire, specification, equipment and look-at screens against StandIn, which runs
 * for the whole class. Screens read the chosen style from the static VehicleData.styleId and load
 * their data asynchronously. The engine helper sets the style, opens the screen and waits until
 * the horsepower text is filled. Its result also decides what the tire screens show later, so the
 * tests set a style, load it and then read.
 */
package net.fennovio.ridevin;

import static net.fennovio.ridevin.RecallsMaintenanceTest.rows;
import static net.fennovio.ridevin.VinDecodeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import net.fennovio.notebook.NotesActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Engine, tire, specification and look-at screens, through the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentScreensTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    /** Opens the engine screen for a style, as the list screens' buttons do, and waits for its answer. */
    static EngineActivity engine(String styleId) throws Exception {
        // Sets the style the engine screen reads at start, as the list screens' buttons do before
        // opening it.
        VehicleData.styleId = styleId;
        EngineActivity activity = Robolectric.setupActivity(EngineActivity.class);
        // The answer arrives asynchronously, so this waits until the horsepower text is no longer
        // empty.
        StandIn.await(() -> text(activity, R.id.tvHorsepower).length() > 0);
        return activity;
    }

    @Test
    public void engineScreenShowsTheEngineSnackbarIdsAndMenu() throws Exception {
        EngineActivity civic = engine("101419119");
        assertEquals("1.8L I4 |140", text(civic, R.id.tvEngineSize) + "|" + text(civic, R.id.tvHorsepower));
        // The hybrid's two engines: the card goes through both and ends on the second
        EngineActivity hybrid = engine("101394611");
        assertEquals("0.0L 0 |141", text(hybrid, R.id.tvEngineSize) + "|" + text(hybrid, R.id.tvHorsepower));
        SearchVinActivity search = Robolectric.setupActivity(SearchVinActivity.class);
        // Waits until the VIN search has listed 13 rows.
        VinDecodeTest.search(search, "1FAHP35N29W123456", () -> VinDecodeTest.rows(search).size() == 13);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        VinDecodeTest.search(main, "4T1BF1FK5CU512345", () -> text(main, R.id.tvCurbWeight).length() > 0);
        shadowOf(main).clickMenuItem(R.id.action_data);
        // Builds the engine screen from the intent the Data menu item started, so the style comes
        // from the main screen's VIN search; the snackbar below names it as 101394567.
        EngineActivity camry = Robolectric.buildActivity(EngineActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await(() -> text(camry, R.id.tvHorsepower).length() > 0);
        assertEquals("2.5L I4 |178", text(camry, R.id.tvEngineSize) + "|" + text(camry, R.id.tvHorsepower));
        camry.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Car style Id : 101394567 vin 4T1BF1FK5CU512345 / Toyota_Camry", text(camry, R.id.snackbar_text));
        // Parallel arrays: menu item i must start screens[i].
        int[] items = {R.id.action_recall, R.id.action_maintenance, R.id.action_service_bulletin, R.id.action_note_one};
        Class<?>[] screens = {RecallListActivity.class, MaintenanceActivity.class, ServiceBulletinActivity.class, NotesActivity.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(camry).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(camry).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tireScreensShowTheTiresOfTheEquipmentTheEngineScreenLastLoaded() throws Exception {
        String[] styles = {"101419119", "101043210", "101394611"};
        // Three styles are loaded in turn; each time, both tire screens should show the tires of
        // the style just loaded by the engine screen.
        String[] tires = {"Tire SizeP195/65R15Tire Typeall season", "Tire SizeP195/60R15Tire Typeall season",
                "Tire SizeP215/55R17Spare Tire SizeT155/70D17"};
        for (int i = 0; i < styles.length; i++) {
            engine(styles[i]);
            // The details list shows the same tire text in both of its rows.
            assertEquals("[" + tires[i] + "|" + tires[i] + "]",
                    rows(Robolectric.setupActivity(MoreDetailsActivity.class)).toString());
            assertEquals(tires[i], text(Robolectric.setupActivity(NotUsedActivity.class), R.id.tvTesting));
        }
    }

    @Test
    public void specificationAndEquipmentButtonsLoadAndShowTheirCards() throws Exception {
        DamnitActivity damnit = Robolectric.setupActivity(DamnitActivity.class);
        damnit.findViewById(R.id.fab).performClick();
        // The spec answer lands in the city mpg view with a leading space, followed by the JSON
        // list of names and values.
        StandIn.await(() -> text(damnit, R.id.tvMpgCity).length() > 0);
        assertEquals(" [{\"name\":\"Curb Weight\",\"value\":\"2754\"},{\"name\":\"Turning Diameter\",\"value\":\"37.7\"},"
                + "{\"name\":\"Epa City Mpg\",\"value\":\"28\"},{\"name\":\"Epa Highway Mpg\",\"value\":\"39\"},"
                + "{\"name\":\"Fuel Capacity\",\"value\":\"13.2\"}]", text(damnit, R.id.tvMpgCity));
        engine("101043210");
        String[] styles = {"101419119", "101394567"};
        String[] cards = {"[2754|lbs, 140|6500, ", "[3190|lbs, 178|6000, "};
        // The JSON form escapes the slash as \/; replace("\\", "") drops the backslash, so
        // P195\/65R15 becomes P195/65R15 for the last card.
        String[] tires = {"P195\\/65R15", "P205\\/65R16"};
        for (int i = 0; i < styles.length; i++) {
            VehicleData.styleId = styles[i];
            DataActualActivity dataActual = Robolectric.setupActivity(DataActualActivity.class);
            dataActual.findViewById(R.id.fab).performClick();
            assertEquals(cards[i] + "yoy|[{\"name\":\"Tire Size\",\"value\":\"" + tires[i] + "\"},{\"name\":\"Tire Type\","
                    + "\"value\":\"all season\"}], yoyo|Tire Size " + tires[i].replace("\\", "") + "Tire Type all season]",
                    rows(dataActual).toString());
        }
    }

    @Test
    public void lookScreenShowsTheFirstLookAtItemWithItsText() {
        // The static list may still hold items from another test, such as the "Tires"
        // AllScreensTest adds, so it is cleared first.
        VehicleData.lookAtItems.clear();
        VehicleData.lookAtItems.add("Tires");
        VehicleData.lookAtItems.add("Brakes");
        VehicleData.lookAtText = "tread worn on the inside edge";
        // Only the first item is shown, joined to the look-at text by " !!!!!! ".
        assertEquals("Tires !!!!!! tread worn on the inside edge",
                text(Robolectric.setupActivity(LookActivity.class), R.id.tvLookAt));
    }
}
