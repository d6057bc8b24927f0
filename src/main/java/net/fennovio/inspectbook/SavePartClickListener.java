package net.fennovio.inspectbook;

import android.view.View;

class SavePartClickListener implements View.OnClickListener {
    final PartAddedActivity activity;

    SavePartClickListener(PartAddedActivity activity) {
        this.activity = activity;
    }

    /**
     * Saves the part typed in partEdit. The text is read when the button is clicked.
     */
    @Override
    public void onClick(View view) {
        activity.savePart(PartAddedActivity.partEdit.getText().toString());
    }
}
