/*
 * Tests the notebook's car list and its add and view screens through the Steps helpers. The list
 * shows saved cars newest first, its drawer opens from the home button, and Refresh reloads the
 * rows. The add screen starts from the last saved car and the last searched VIN. The view screen
 * follows the last tapped row. Static AppState and SearchState feed these screens, so they are
 * reset before each test.
 */
package net.fennovio.notebook;

import static net.fennovio.records.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import java.time.Duration;

import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NotebookTest {

    @Before
    public void lastSearch() {
        AppState.year = AppState.make = AppState.model = AppState.submodel = "";
        // The last searched VIN; a fresh add screen copies it into its VIN field.
        SearchState.vin = "4T1BF1FK5CU512345";
    }

    @Test
    public void listShowsSavedCarsNewestFirstAndDrawerWorks() {
        ActivityController<NotesActivity> notes = twoCars();
        assertEquals(2, rows(notes.get()));
        assertEquals("[2][2009][Ford][Focus][][1FAHP35N29W123456]", texts(row(notes.get(), 0)));
        assertEquals("[1][2012][Honda][Civic][][2HGFG3B54CH501234]", texts(row(notes.get(), 1)));

        shadowOf(notes.get()).clickMenuItem(android.R.id.home);
        // Lets the drawer's opening animation run for a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = notes.get().getWindow().getDecorView();
        // Draws the window once into a bitmap so the drawer goes through a real draw pass before
        // its visibility is checked.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(((DrawerLayout) notes.get().findViewById(R.id.drawer_layout)).isDrawerVisible(Gravity.START));

        saveCar(notes.get(), "2014", "Mazda", "3", "");
        // Runs AsyncTask work at once on the calling thread, so the reload that Refresh starts has
        // finished by the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        nav(notes.get(), "Refresh");
        // The Mazda, saved third with no VIN, is now row 0 after Refresh, with nothing behind()
        // needed.
        assertEquals("[3][2014][Mazda][3][][]", texts(row(notes.get(), 0)));
        nav(notes.get(), "View Note");
        open(notes.get(), NoteViewActivity.class);
    }

    @Test
    public void addStartsFromLastSavedCarAndSearchedVin() {
        ActivityController<NotesActivity> notes = Robolectric.buildActivity(NotesActivity.class).setup();
        nav(notes.get(), "Add Note");
        NoteAddActivity add = open(notes.get(), NoteAddActivity.class).get();
        // With no saved car, the add form's year, make and model are empty and the VIN comes from
        // SearchState.vin.
        assertEquals("[][][][4T1BF1FK5CU512345]", texts((View) add.findViewById(R.id.edYear).getParent()));
        add = saveCar(notes.get(), "2012", "Toyota", "Camry", "4T1BF1FK5CU512345");
        // The snackbar reads make, year, then model, each followed by a space.
        assertEquals("Added: Toyota 2012 Camry ", text(add, R.id.snackbar_text));
        back(notes);
        assertEquals("[1][2012][Toyota][Camry][][4T1BF1FK5CU512345]", texts(row(notes.get(), 0)));
        nav(notes.get(), "Add Note");
        add = open(notes.get(), NoteAddActivity.class).get();
        // A second add screen is pre-filled from the car just saved.
        assertEquals("[2012][Toyota][Camry][4T1BF1FK5CU512345]", texts((View) add.findViewById(R.id.edYear).getParent()));
    }

    @Test
    public void noteViewShowsTheCarLastTapped() {
        ActivityController<NotesActivity> notes = twoCars();
        // Tapping the Honda's row is what makes it the car the view screen shows.
        book(notes, 1);
        nav(notes.get(), "View Note");
        NoteViewActivity view = open(notes.get(), NoteViewActivity.class).get();
        assertEquals("2012 Honda Civic", text(view, R.id.tvTheYear) + " " + text(view, R.id.tvTheMake) + " " + text(view, R.id.tvTheModel).trim());
        // Only checks that the fab on NoteOneActivity can be tapped without throwing.
        tap(Robolectric.setupActivity(NoteOneActivity.class), R.id.fab);
    }

    @Test
    public void emptyFieldsAreSavedAsTyped() {
        ActivityController<NotesActivity> notes = Robolectric.buildActivity(NotesActivity.class).setup();
        // Empty fields still get their spaces: "Kia" + " " + "" + " " + "" + " " gives "Kia   ".
        assertEquals("Added: Kia   ", text(saveCar(notes.get(), "", "Kia", "", ""), R.id.snackbar_text));
        back(notes);
        assertEquals("[1][][Kia][][][]", texts(row(notes.get(), 0)));
    }
}
