/*
 * Finds the text views of one car_note_item row, flattens its card by zeroing the radius and max
 * elevation, and attaches a CarNoteClickListener to the card.
 */
package net.fennovio.records;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.fennovio.ridevin.R;

public class CarNoteViewHolder extends RecyclerView.ViewHolder {

    CardView cardView;
    TextView year;
    TextView make;
    TextView model;
    TextView submodel;
    TextView vin;
    TextView noteId;

    CarNoteViewHolder(View itemView) {
        super(itemView);

        cardView = (CardView)itemView.findViewById(R.id.cv);
        cardView.setRadius(0);
        cardView.setMaxCardElevation(0);
        noteId = (TextView)itemView.findViewById(R.id.note_id);
        year = (TextView)itemView.findViewById(R.id.tvYear);
        make = (TextView)itemView.findViewById(R.id.tvMake);
        model = (TextView)itemView.findViewById(R.id.tvModel);
        submodel = (TextView)itemView.findViewById(R.id.tvSubmodel);
        vin = (TextView)itemView.findViewById(R.id.tvVin);

        // The listener reads this holder's views at click time, so it acts on whatever row is
        // bound when tapped.
        cardView.setOnClickListener(new CarNoteClickListener(this));
    }
}
