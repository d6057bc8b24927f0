/*
 * Holds one row's views: the card and two text views. nameView receives an item's label and
 * ageView its detail, which EngineClickListener reads back on a tap.
 */
package net.fennovio.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import net.fennovio.ridevin.R;

public class EngineHolder extends ViewHolder {
    CardView cardView;
    TextView ageView;
    TextView nameView;

    EngineHolder(View v) {
        super(v);
        this.cardView = (CardView) v.findViewById(R.id.cv);
        // A zero radius gives the card square corners, and its maximum elevation is capped at
        // zero.
        this.cardView.setRadius(0.0f);
        this.cardView.setMaxCardElevation(0.0f);
        this.nameView = (TextView) v.findViewById(R.id.person_name);
        this.ageView = (TextView) v.findViewById(R.id.person_age);
        this.cardView.setOnClickListener(new EngineClickListener(this));
    }
}
