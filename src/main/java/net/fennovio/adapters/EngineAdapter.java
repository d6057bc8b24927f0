package net.fennovio.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.dv;
import android.support.v7.widget.eu;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.fennovio.ridevin.R;

public class EngineAdapter extends dv {
    List items;

    /**
     * The list is kept by reference, not copied. Every element must be an EngineItem, or the cast
     * in bindItem throws.
     */
    public EngineAdapter(List items) {
        this.items = items;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public eu b(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void a(RecyclerView recyclerView) {
        super.a(recyclerView);
    }

    /**
     * viewType is ignored, so every row inflates make_model_item.
     */
    public EngineHolder createItemHolder(ViewGroup parent, int viewType) {
        return new EngineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.make_model_item, parent, false));
    }

    @Override
    public void a(eu holder, int position) {
        bindItem((EngineHolder) holder, position);
    }

    /**
     * The detail placed in ageView is what EngineClickListener stores as selectedEngineId and
     * engineId.
     */
    public void bindItem(EngineHolder holder, int index) {
        holder.nameView.setText(((EngineItem) this.items.get(index)).label);
        holder.ageView.setText(((EngineItem) this.items.get(index)).detail);
    }
}
