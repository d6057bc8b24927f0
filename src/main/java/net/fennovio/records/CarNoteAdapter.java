/*
 * Shows a list of CarNoteItem objects in a RecyclerView. onCreateViewHolder inflates the
 * car_note_item layout into a CarNoteViewHolder, and onBindViewHolder copies the item at the given
 * position into that holder's six text views. The list is held by reference, so getItemCount
 * reports its current size.
 */
package net.fennovio.records;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.fennovio.ridevin.R;

public class CarNoteAdapter extends RecyclerView.Adapter{

    /**
     * Raw list: every element must be a CarNoteItem, because bindItem casts each element it reads.
     */
    List items;

    public CarNoteAdapter(List items) {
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

    public CarNoteViewHolder inflateViewHolder(ViewGroup viewgroup, int viewtype) {

        // Passing false for attachToRoot leaves adding the row to the RecyclerView, while the
        // parent still supplies layout params.
        View itemView = LayoutInflater
                .from(viewgroup.getContext())
                .inflate(R.layout.car_note_item, viewgroup, false);

        return new CarNoteViewHolder(itemView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewtype) {
        return inflateViewHolder(viewgroup, viewtype);
    }

    public void bindItem(CarNoteViewHolder carNoteViewHolder, int i) {

        // The id shown here is what CarNoteClickListener later parses with Integer.valueOf to look
        // up the ride row.
        carNoteViewHolder.noteId.setText(((CarNoteItem) items.get(i)).noteId);

        carNoteViewHolder.year.setText(((CarNoteItem) items.get(i)).year);
        carNoteViewHolder.make.setText(((CarNoteItem) items.get(i)).make);
        carNoteViewHolder.model.setText(((CarNoteItem) items.get(i)).model);
        carNoteViewHolder.submodel.setText(((CarNoteItem) items.get(i)).submodel);
        carNoteViewHolder.vin.setText(((CarNoteItem) items.get(i)).vin);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns CarNoteViewHolder instances.
        bindItem((CarNoteViewHolder) viewHolder, i);
    }
}
