/*
 * Click listener tied to one NoteOneActivity, which it keeps in the final activity field for as
 * long as the listener lives.
 */
package net.fennovio.notebook;

import android.view.View;

class NoteOneClickListener implements View.OnClickListener {
    final NoteOneActivity activity;
    NoteOneClickListener(NoteOneActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
