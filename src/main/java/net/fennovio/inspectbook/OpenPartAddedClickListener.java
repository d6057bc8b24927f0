/*
 * Floating-button handler on the part list: starts PartAddedActivity and shows an "Added" snackbar
 * on the clicked view.
 */
package net.fennovio.inspectbook;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

class OpenPartAddedClickListener implements View.OnClickListener {
    final InspectionPartListActivity activity;

    OpenPartAddedClickListener(InspectionPartListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PartAddedActivity.class);
        activity.startActivity(intent);

        // Shown after the start request. The action has a null listener, so tapping it runs no
        // code.
        Snackbar.make(view, "Added", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
    }
}
