/*
 * Deletes the inspection whose id is shown in the row's noteId text. It then marks the card in
 * place by painting it red and setting the part text to DELETED, without removing the row from the
 * list or rebinding it.
 */
package net.fennovio.records;

import android.graphics.Color;
import android.view.View;

class RemoveInspectedClickListener implements View.OnClickListener {

    final InspectNoteViewHolder holder;

    RemoveInspectedClickListener(InspectNoteViewHolder holder) {
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {

        int inspectionId = Integer.valueOf(holder.noteId.getText().toString());

        try {
            InspectionDbHelper deleteNote = new InspectionDbHelper(v.getContext());
            deleteNote.deleteInspection(inspectionId);
            deleteNote.close();
            holder.cardView.setBackgroundColor(Color.parseColor("#CC0200"));
            holder.part.setText("DELETED");

        } catch (NullPointerException e){

        }


    }

}
