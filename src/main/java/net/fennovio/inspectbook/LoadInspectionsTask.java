/*
 * Loads inspections for InspectionListFragment and shows them. Each run opens a new
 * InspectionDbHelper on the fragment's appContext and clears fragment.inspections. It then fetches
 * either all records or those by car id, depending on SearchState.showAll, and sets the car
 * labels. Each InspectionRecord becomes an InspectNoteItem, the count goes to AppState.itemCount,
 * the helper is closed and the adapter is rebuilt. The fragment's views, list and context must be
 * assigned first, as onViewCreated does before the first run.
 */
package net.fennovio.inspectbook;

import java.util.List;

import net.fennovio.records.InspectNoteItem;
import net.fennovio.records.InspectionDbHelper;
import net.fennovio.records.InspectionRecord;
import net.fennovio.records.SearchState;
import net.fennovio.ridevin.AppState;

class LoadInspectionsTask implements Runnable {
    /**
     * The fragment whose static and instance fields this task reads and writes.
     */
    final InspectionListFragment fragment;

    LoadInspectionsTask(InspectionListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {

        // dbHelper is a static field reached through the instance. A new helper is opened on each
        // run and closed near the end.
        fragment.dbHelper
                = new InspectionDbHelper(fragment.appContext);

        // Cleared first because the task runs both on view creation and again from onResume(); without
        // this, rows would repeat.
        fragment.inspections.clear();

        // This check and the next are complementary, so exactly one of them assigns models.
        if (SearchState.showAll) {
            fragment.models = fragment.dbHelper.getAllInspections();
        }

        if (!SearchState.showAll) {

            fragment.models = fragment.dbHelper.getInspectionsByCarId();

        }

        // The labels come from SearchState and AppState, not from the loaded records.
        fragment.yearText.setText(SearchState.year);
        fragment.makeText.setText(SearchState.make);
        fragment.modelText.setText(SearchState.model);
        fragment.submodelText.setText(SearchState.submodel);
        fragment.vinText.setText(AppState.vin);

        // Unchecked cast: an element that is not an InspectionRecord throws ClassCastException
        // here.
        for (InspectionRecord ir : (List<InspectionRecord>) fragment.models) {

            // The int id is turned into text because InspectNoteItem takes only strings.
            String id = Integer.toString(ir.getId());
            String year = ir.getYear();
            String make = ir.getMake();
            String model = ir.getModel();
            String submodel = ir.getSubmodel();
            String makeId = ir.getMakeId();
            String styleId = ir.getStyleId();
            String vin = ir.getVin();
            // The record's part becomes the item's inspected value, and its carId is passed as the
            // last argument.
            String inspected = ir.getPart();
            String status = ir.getStatus();
            String note = ir.getNote();
            String myId = ir.getCarId();

            fragment.inspections.add(
                    new InspectNoteItem(
                            id,
                            year,
                            make,
                            model,
                            submodel,
                            makeId,
                            styleId,
                            vin,
                            inspected,
                            status,
                            note,
                            myId));
        }
        // LoadPartsTask also writes this shared counter, so it holds the count from whichever load
        // ran last.
        AppState.itemCount = fragment.models.size();
        // Closed before the adapter rebuild, since every row has already been copied into items.
        fragment.dbHelper.close();

        InspectionListFragment.updateAdapter();
    }
}
