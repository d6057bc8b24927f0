/*
 * Feeds a RecyclerView from a list of YearItem objects. onCreateViewHolder inflates year_item into
 * a YearHolder, and onBindViewHolder copies the item's label into nameView and its detail into
 * ageView.
 */
package net.fennovio.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.fennovio.ridevin.R;

public class YearAdapter extends Adapter {
    List items;

    public YearAdapter(List items) {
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

    public YearHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the job of adding the row to parent to RecyclerView, while parent
        // still supplies the layout params used during inflation.
        return new YearHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.year_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because createItemHolder only returns YearHolder. items must hold
        // YearItem objects, or the casts in bindItem throw.
        bindItem((YearHolder) holder, position);
    }

    public void bindItem(YearHolder holder, int index) {
        holder.nameView.setText(((YearItem) this.items.get(index)).label);
        holder.ageView.setText(((YearItem) this.items.get(index)).detail);
    }
}
