/*
 * Handles drawer picks by comparing the item's text with fixed titles. "Add Note" opens
 * InspectionPartListActivity and "View Note" opens NoteViewActivity, while "Home" and "Refresh"
 * start nothing. Every pick is then marked checked, the drawer closes through the activity's
 * drawerLayout, and true is returned.
 */
package net.fennovio.inspectbook;

import android.content.Intent;
import android.support.design.widget.NavigationView.OnNavigationItemSelectedListener;
import android.view.MenuItem;

import net.fennovio.notebook.NoteViewActivity;

class NavigationItemListener implements OnNavigationItemSelectedListener {
    final InspectionActivity activity;

    NavigationItemListener(InspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        String item_id = Integer.toString(item.getItemId());
        // Comparisons below are exact and case-sensitive, so a title that differs in any character
        // matches none of them.
        String title = item.toString();
        if (title.equals("Home")) {}
        if (title.equals("Add Note")) {
            Intent intent = new Intent(activity.getApplicationContext(), InspectionPartListActivity.class);
            activity.startActivity(intent);
        }
        if (title.equals("Refresh")) {
        }
        if (title.equals("View Note")) {
            Intent intent = new Intent(activity.getApplicationContext(), NoteViewActivity.class);
            activity.startActivity(intent);
        }
        item.setChecked(true);
        activity.drawerLayout.closeDrawers();
        // true shows the item as selected.
        return true;
    }
}
