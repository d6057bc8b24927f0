/*
 * Finds the views of one inspect_note_item row and flattens its card. A tap on the card goes to
 * InspectDetailClickListener, and the remove button goes to RemoveInspectedClickListener. Both
 * listeners keep this holder and read its views when clicked, so they act on the row currently
 * bound.
 */
package net.fennovio.records;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.fennovio.ridevin.R;

public class InspectNoteViewHolder extends RecyclerView.ViewHolder {

    CardView cardView;
    TextView year;
    TextView make;
    TextView model;
    TextView submodel;
    TextView vin;
    TextView part;
    TextView status;
    TextView noteId;
    TextView note;
    Button removeButton;

    InspectNoteViewHolder(View itemView) {
        super(itemView);

        cardView = (CardView) itemView.findViewById(R.id.cv);
        cardView.setRadius(0);
        cardView.setMaxCardElevation(0);
        noteId = (TextView) itemView.findViewById(R.id.note_id);
        year = (TextView) itemView.findViewById(R.id.tvYear);
        make = (TextView) itemView.findViewById(R.id.tvMake);
        model = (TextView) itemView.findViewById(R.id.tvModel);
        submodel = (TextView) itemView.findViewById(R.id.tvSubmodel);
        vin = (TextView) itemView.findViewById(R.id.tvVin);
        part = (TextView) itemView.findViewById(R.id.tvInspectPart);
        status = (TextView) itemView.findViewById(R.id.tvInspectStatus);
        note = (TextView) itemView.findViewById(R.id.tvInspectNote);
        // The view with this id must be a Button or a subclass of it, or the cast throws
        // ClassCastException.
        removeButton = (Button) itemView.findViewById(R.id.btnRemoveInspected);

        cardView.setOnClickListener(new InspectDetailClickListener(this));
        // The remove listener reads noteId and changes cardView and part, so these fields must be
        // set before any click arrives.
        removeButton.setOnClickListener(new RemoveInspectedClickListener(this));
    }
}
