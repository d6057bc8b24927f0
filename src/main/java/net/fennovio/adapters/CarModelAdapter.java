/*
 * Feeds a RecyclerView from a list of CarModelItem objects. onCreateViewHolder inflates
 * car_details_item into a CarModelHolder, and onBindViewHolder copies the item's label into
 * nameView and its detail into ageView.
 */
package net.fennovio.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.fennovio.ridevin.R;

public class CarModelAdapter extends Adapter {
    List items;

    public CarModelAdapter(List items) {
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

    public CarModelHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the job of adding the row to parent to RecyclerView, while parent
        // still supplies the layout params used during inflation.
        return new CarModelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.car_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns CarModelHolder. items must hold
        // CarModelItem objects, or the casts in bindItem throw.
        bindItem((CarModelHolder) holder, position);
    }

    public void bindItem(CarModelHolder holder, int index) {
        holder.nameView.setText(((CarModelItem) this.items.get(index)).label);
        holder.ageView.setText(((CarModelItem) this.items.get(index)).detail);
    }
}
