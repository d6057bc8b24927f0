/*
 * Feeds a RecyclerView from a list of ModelItem objects. onCreateViewHolder inflates
 * make_model_item into a ModelHolder, and onBindViewHolder copies the item's label into nameView
 * and its detail into ageView.
 */
package net.fennovio.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.fennovio.ridevin.R;

public class ModelAdapter extends Adapter {
    List items;

    public ModelAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public ModelHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the job of adding the row to parent to RecyclerView, while parent
        // still supplies the layout params used during inflation.
        return new ModelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.make_model_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns ModelHolder. items must hold
        // ModelItem objects, or the casts in bindItem throw.
        bindItem((ModelHolder) holder, position);
    }

    public void bindItem(ModelHolder holder, int index) {
        holder.nameView.setText(((ModelItem) this.items.get(index)).label);
        holder.ageView.setText(((ModelItem) this.items.get(index)).detail);
    }
}
