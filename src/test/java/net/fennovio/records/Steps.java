/*
 * Test helpers that act like a user on the notebook and inspection book screens. The helpers are
 * open, back, nav, type, tap, rows, row, texts and text. saveCar, twoCars, book and inspect chain
 * them into whole flows. open takes the next intent the given screen started and builds the screen
 * from it, so each tap or nav must come just before the matching open. Most steps idle the main
 * looper afterwards, so posted work and list updates are done before the caller reads views.
 */
package net.fennovio.records;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.fennovio.inspectbook.InspectionActivity;
import net.fennovio.inspectbook.InspectionAddActivity;
import net.fennovio.inspectbook.InspectionPartListActivity;
import net.fennovio.inspectbook.PartAddedActivity;
import net.fennovio.notebook.NoteAddActivity;
import net.fennovio.notebook.NotesActivity;
import net.fennovio.ridevin.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What a user does on the notebook and inspection book screens. */
public class Steps {

    public static void idle() {
        // Runs every task queued on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the last tap on from started. */
    public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        // Pops the oldest intent the screen started and checks its class, then builds the screen
        // with that intent so its extras reach it. The controller is returned so back() can be
        // used later.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return c;
    }

    /** Leaves the screen and comes back to it. */
    public static void back(ActivityController<?> screen) {
        // Drives the screen through pause, stop, restart and resume, the calls where a screen
        // reloads its data.
        screen.pause().stop().restart().resume();
        idle();
    }

    public static void nav(Activity a, String title) {
        // Finds the item by its title in the navigation drawer's menu and fires its action. If no
        // title matches, nothing happens.
        Menu menu = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static int rows(Activity a) {
        // Idles first, so adapter updates still queued are counted.
        idle();
        return ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    public static View row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.rv);
        // Scrolling lays out and binds the row; an unbound row would leave
        // findViewHolderForAdapterPosition with nothing to return.
        list.scrollToPosition(i);
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The texts of a view and its children, each in brackets. */
    public static String texts(View v) {
        if (v instanceof TextView) {
            return "[" + ((TextView) v).getText() + "]";
        }
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Saves a car in the notebook's "Add Note" screen and returns that screen. */
    public static NoteAddActivity saveCar(Activity notes, String year, String make, String model, String vin) {
        nav(notes, "Add Note");
        NoteAddActivity add = open(notes, NoteAddActivity.class).get();
        type(add, R.id.edYear, year);
        type(add, R.id.edMake, make);
        type(add, R.id.edModel, model);
        type(add, R.id.edVin, vin);
        tap(add, R.id.fab);
        return add;
    }

    /** The notebook after saving a Honda, then a Ford. */
    public static ActivityController<NotesActivity> twoCars() {
        ActivityController<NotesActivity> notes = Robolectric.buildActivity(NotesActivity.class).setup();
        saveCar(notes.get(), "2012", "Honda", "Civic", "2HGFG3B54CH501234");
        saveCar(notes.get(), "2009", "Ford", "Focus", "1FAHP35N29W123456");
        // Coming back reloads the list, so both saved cars are shown before the controller is
        // returned.
        back(notes);
        return notes;
    }

    /** Taps the car in row i of the notebook and returns its inspection book. */
    public static ActivityController<InspectionActivity> book(ActivityController<NotesActivity> notes, int i) {
        row(notes.get(), i).performClick();
        return open(notes.get(), InspectionActivity.class);
    }

    /** Saves a part, taps it, saves an inspection of it and comes back to the book; returns the inspection screen. */
    public static InspectionAddActivity inspect(ActivityController<InspectionActivity> book, String part, String status, String note) {
        nav(book.get(), "Add Note");
        ActivityController<InspectionPartListActivity> parts = open(book.get(), InspectionPartListActivity.class);
        tap(parts.get(), R.id.fab);
        PartAddedActivity added = open(parts.get(), PartAddedActivity.class).get();
        type(added, R.id.edAddPart, part);
        tap(added, R.id.fab);
        back(parts);
        row(parts.get(), 0).performClick();
        InspectionAddActivity add = open(parts.get(), InspectionAddActivity.class).get();
        type(add, R.id.edPartStatus, status);
        type(add, R.id.edPartNote, note);
        tap(add, R.id.fab);
        // Comes back to the book so it reloads and lists the new inspection.
        back(book);
        return add;
    }
}
