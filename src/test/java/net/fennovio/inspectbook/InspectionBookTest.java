/*
 * Drives the inspection book end to end through the Steps helpers. Each test starts from two saved
 * cars, listed newest first: the Ford is row 0 and the Honda is row 1. The Ford has a Tires
 * inspection with no note and the Honda a worn Brakes one. The tests then check which inspections
 * each car's book lists, how the shared part list grows, which columns a saved inspection fills,
 * how Remove marks and deletes a card, and which car the view screens show.
 */
package net.fennovio.inspectbook;

import static net.fennovio.records.Steps.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import net.fennovio.notebook.NoteViewActivity;
import net.fennovio.notebook.NotesActivity;
import net.fennovio.ridevin.AppState;
import net.fennovio.ridevin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Two saved cars, a Tires inspection with no note on the Ford, then a worn Brakes one on the Honda. */
@RunWith(RobolectricTestRunner.class)
public class InspectionBookTest {

    /**
     * The notebook controller stays alive across steps, so back() can reload it and book() can tap
     * its rows again.
     */
    ActivityController<NotesActivity> notes;
    /**
     * The add screen from the Brakes inspection is kept after saving, so its filled field and
     * snackbar can still be read.
     */
    InspectionAddActivity brakes;

    @Before
    public void inspectEachCar() {
        // submodel is static app state; it is cleared so the submodel column shows as the empty
        // bracket in every expected row.
        AppState.submodel = "";
        notes = twoCars();
        inspect(book(notes, 0), "Tires", "ok", "");
        brakes = inspect(book(notes, 1), "Brakes", "worn", "replace soon");
    }

    @Test
    public void bookShowsTheTappedCarAndOnlyItsInspections() {
        InspectionActivity ford = book(notes, 0).get();
        // texts() lists a view's texts in layout order, so this is the card's label followed by
        // year, make, model, the empty submodel and the VIN.
        assertEquals("[Selected car][2009][Ford][Focus][][1FAHP35N29W123456]", texts(ford.findViewById(R.id.cvCarInfo)));
        assertEquals(1, rows(ford));
        // The first bracket is the inspection's number, here 1 because it was saved first; the
        // part, status, the empty note and the Remove button's label follow the car's columns.
        assertEquals("[1][2009][Ford][Focus][][1FAHP35N29W123456][Tires][ok][][Remove]", texts(row(ford, 0)));
        // Saves eight more cars, numbered 3 to 10, so the notebook holds ten. Row 0 is then car
        // ten and row 9 is the Honda, car one.
        for (int car = 3; car <= 10; car++) {
            saveCar(notes.get(), "2014", "Mazda", "3", "");
        }
        back(notes);
        inspect(book(notes, 0), "Belts", "ok", "");
        // The Belts inspection on car ten must not appear in car one's book, which still holds
        // only its Brakes row.
        assertEquals(1, rows(book(notes, 9).get()));
    }

    @Test
    public void partListShowsEverySavedPartAndANewOne() {
        ActivityController<InspectionActivity> book = book(notes, 1);
        nav(book.get(), "Add Note");
        ActivityController<InspectionPartListActivity> parts = open(book.get(), InspectionPartListActivity.class);
        // Parts are shared by all cars and listed newest first with their saved number: Brakes 2
        // above Tires 1, though this is the Honda's book.
        assertEquals("[Brakes][2]", texts(row(parts.get(), 0)));
        assertEquals("[Tires][1]", texts(row(parts.get(), 1)));
        tap(parts.get(), R.id.fab);
        PartAddedActivity added = open(parts.get(), PartAddedActivity.class).get();
        type(added, R.id.edAddPart, "Wipers");
        tap(added, R.id.fab);
        back(parts);
        assertEquals(3, rows(parts.get()));
        assertEquals("[Wipers][3]", texts(row(parts.get(), 0)));
        row(parts.get(), 0).performClick();
        InspectionAddActivity add = open(parts.get(), InspectionAddActivity.class).get();
        // Saves with nothing typed; the next line expects this to lead back to the part list.
        tap(add, R.id.fab);
        open(add, InspectionPartListActivity.class);
        tap(parts.get(), R.id.fab);
        added = open(parts.get(), PartAddedActivity.class).get();
        type(added, R.id.edAddPart, "Lights");
        tap(added, R.id.fab);
        back(parts);
        // A part added after that empty save still takes the next number, 4, and goes to the top.
        assertEquals("[Lights][4]", texts(row(parts.get(), 0)));
    }

    @Test
    public void inspectionIsSavedForTheChosenCarInItsColumns() {
        // The add screen's part field was filled from the part tapped in the list.
        assertEquals("Brakes", text(brakes, R.id.edPartInspected));
        assertEquals("Added: 2012 Honda Civic  vin from home: 1FAHP35N29W123456", text(brakes, R.id.snackbar_text));
        InspectionActivity honda = book(notes, 1).get();
        assertEquals(1, rows(honda));
        // Brakes is inspection 2, saved after the Ford's Tires, and its row carries the Honda's
        // columns, the status and the note.
        assertEquals("[2][2012][Honda][Civic][][2HGFG3B54CH501234][Brakes][worn][replace soon][Remove]", texts(row(honda, 0)));
    }

    @Test
    public void removeMarksTheCardAndDeletesIt() {
        ActivityController<InspectionActivity> honda = book(notes, 1);
        View card = row(honda.get(), 0);
        card.findViewById(R.id.btnRemoveInspected).performClick();
        // Tapping Remove first paints the card red and puts DELETED in the part column; the
        // inspection is gone only once the book reloads on back().
        assertEquals(Color.parseColor("#CC0200"), ((ColorDrawable) card.getBackground()).getColor());
        assertEquals("[2][2012][Honda][Civic][][2HGFG3B54CH501234][DELETED][worn][replace soon][Remove]", texts(card));
        back(honda);
        assertEquals(0, rows(honda.get()));
        // Removing the Honda's inspection leaves the Ford's Tires row in place.
        assertEquals(1, rows(book(notes, 0).get()));
    }

    @Test
    public void viewScreensShowTheChosenCar() {
        InspectionActivity honda = book(notes, 1).get();
        nav(honda, "View Note");
        NoteViewActivity note = open(honda, NoteViewActivity.class).get();
        // The model view's text ends in a space, hence "Civic ".
        assertEquals("[2012][Honda][Civic ]", texts(note.findViewById(R.id.tvTheYear)) + texts(note.findViewById(R.id.tvTheMake)) + texts(note.findViewById(R.id.tvTheModel)));
        // Started without an intent, this screen still shows the Honda, the car last tapped in the
        // notebook.
        InspectionViewActivity view = Robolectric.setupActivity(InspectionViewActivity.class);
        assertEquals("Civic 2HGFG3B54CH501234", text(view, R.id.tvTheModel));
        tap(view, R.id.fab);
        assertEquals("myid: 1 vin 2HGFG3B54CH501234", text(view, R.id.snackbar_text));
    }
}
