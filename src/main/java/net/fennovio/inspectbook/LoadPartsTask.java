/*
 * Refreshes the list of InspectionPartListActivity. It opens a PartListHelper and clears
 * partItems, then turns each PartRecord into a PartItem holding the id as text and the part name.
 * It records the count in AppState.itemCount, closes the helper and calls refreshAdapter.
 */
package net.fennovio.inspectbook;

import java.util.List;

import net.fennovio.records.PartItem;
import net.fennovio.records.PartListHelper;
import net.fennovio.records.PartRecord;
import net.fennovio.ridevin.AppState;

class LoadPartsTask implements Runnable {
    final InspectionPartListActivity activity;

    LoadPartsTask(InspectionPartListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        InspectionPartListActivity.partDb
                = new PartListHelper(activity.appContext);

        // Cleared because this task runs from both onCreate and onRestart; without it, rows would
        // repeat.
        InspectionPartListActivity.partItems.clear();

        activity.parts = InspectionPartListActivity.partDb.getAllParts();

        for (PartRecord pr : (List<PartRecord>) activity.parts) {

            String id = Integer.toString(pr.getId());
            String part = pr.getPart();

            InspectionPartListActivity.partItems.add(
                    new PartItem(id, part));
        }

        // Shared with LoadInspectionsTask; the last load to run sets the value.
        AppState.itemCount = activity.parts.size();
        InspectionPartListActivity.partDb.close();

        InspectionPartListActivity.refreshAdapter();
    }
}
