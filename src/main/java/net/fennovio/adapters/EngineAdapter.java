/*
 * Feeds a RecyclerView from a list of EngineItem objects. onCreateViewHolder inflates
 * make_model_item into an EngineHolder, and onBindViewHolder copies the item's label into nameView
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

public class EngineAdapter extends Adapter {
    List items;

    public EngineAdapter(List items) {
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

    public EngineHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the job of adding the row to parent to RecyclerView, while parent
        // still supplies the layout params used during inflation.
        return new EngineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.make_model_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns EngineHolder. items must hold
        // EngineItem objects, or the casts in bindItem throw.
        bindItem((EngineHolder) holder, position);
    }

    public void bindItem(EngineHolder holder, int index) {
        holder.nameView.setText(((EngineItem) this.items.get(index)).label);
        holder.ageView.setText(((EngineItem) this.items.get(index)).detail);
    }
}
