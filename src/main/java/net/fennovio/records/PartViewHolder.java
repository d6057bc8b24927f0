package net.fennovio.records;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.fennovio.ridevin.R;

/**
 * Holds the text views of one part card and wires the tap on the whole card.
 */
public class PartViewHolder extends RecyclerView.ViewHolder {

    CardView cardView;
    TextView part;
    TextView partId;

    PartViewHolder(View itemView) {
        super(itemView);

        cardView = (CardView) itemView.findViewById(R.id.cv);
        // Zero radius and zero max elevation give a flat, square card.
        cardView.setRadius(0);
        cardView.setMaxCardElevation(0);
        part = (TextView) itemView.findViewById(R.id.person_name);
        partId = (TextView) itemView.findViewById(R.id.person_age);

        // The listener reads the part view at tap time, so it sees whichever row is bound to this
        // holder then.
        cardView.setOnClickListener(new PartClickListener(this));
    }
}
