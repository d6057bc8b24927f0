package net.fennovio.records;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.fennovio.ridevin.R;

/**
 * Shows PartItem entries as cards, one per saved part. Every entry in items must be a PartItem,
 * because bindItem casts each one.
 */
public class PartListAdapter extends RecyclerView.Adapter {

    List items;

    public PartListAdapter(List items) {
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

    /**
     * attachToRoot is false because the RecyclerView adds the item view itself.
     */
    public PartViewHolder inflateViewHolder(ViewGroup viewgroup, int viewtype) {

        View itemView = LayoutInflater
                .from(viewgroup.getContext())
                .inflate(R.layout.make_model_item, viewgroup, false);

        return new PartViewHolder(itemView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewtype) {
        return inflateViewHolder(viewgroup, viewtype);
    }

    public void bindItem(PartViewHolder partViewHolder, int i) {

        // The part name is what PartClickListener reads back as the selected part.
        partViewHolder.part.setText(((PartItem) items.get(i)).part);
        partViewHolder.partId.setText(((PartItem) items.get(i)).id);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((PartViewHolder) viewHolder, i);
    }
}
