/*
 * Shows a list of InspectNoteItem objects in a RecyclerView. onCreateViewHolder inflates
 * inspect_note_item into an InspectNoteViewHolder, and onBindViewHolder copies nine fields of the
 * item at that position into the holder: note id, year, make, model, submodel, VIN, part, status
 * and note. The list is kept by reference, so its current size is the item count.
 */
package net.fennovio.records;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.fennovio.ridevin.R;

public class InspectNoteAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements must all be InspectNoteItem, since bindItem casts each one.
     */
    List items;

    public InspectNoteAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public InspectNoteViewHolder inflateViewHolder(ViewGroup viewgroup, int viewtype) {

        // The false attachToRoot argument lets the RecyclerView attach the row itself.
        View itemView = LayoutInflater
                .from(viewgroup.getContext())
                .inflate(R.layout.inspect_note_item, viewgroup, false);

        return new InspectNoteViewHolder(itemView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewtype) {
        return inflateViewHolder(viewgroup, viewtype);
    }

    public void bindItem(InspectNoteViewHolder inspectNoteViewHolder, int i) {

        // The note id text is what both click listeners on the holder later parse back into an
        // integer.
        inspectNoteViewHolder.noteId.setText(((InspectNoteItem) items.get(i)).noteId);
        inspectNoteViewHolder.year.setText(((InspectNoteItem) items.get(i)).year);
        inspectNoteViewHolder.make.setText(((InspectNoteItem) items.get(i)).make);
        inspectNoteViewHolder.model.setText(((InspectNoteItem) items.get(i)).model);
        inspectNoteViewHolder.submodel.setText(((InspectNoteItem) items.get(i)).submodel);
        inspectNoteViewHolder.vin.setText(((InspectNoteItem) items.get(i)).vin);
        inspectNoteViewHolder.part.setText(((InspectNoteItem) items.get(i)).part);
        inspectNoteViewHolder.status.setText(((InspectNoteItem) items.get(i)).status);
        inspectNoteViewHolder.note.setText(((InspectNoteItem) items.get(i)).note);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Safe cast only because onCreateViewHolder never returns another holder type.
        bindItem((InspectNoteViewHolder) viewHolder, i);
    }
}
