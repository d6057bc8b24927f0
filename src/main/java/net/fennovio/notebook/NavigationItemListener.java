/*
 * Handles taps in the navigation drawer by matching the item's displayed title text, not its id,
 * so a renamed menu title no longer matches any branch. Each matching branch either starts an
 * activity or launches a note reload. Afterwards the item is checked and the drawer is closed.
 */
package net.fennovio.notebook;

import android.content.Intent;
import android.support.design.widget.NavigationView.OnNavigationItemSelectedListener;
import android.view.MenuItem;

class NavigationItemListener implements OnNavigationItemSelectedListener {

    final NotesActivity activity;

    NavigationItemListener(NotesActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem){
        String theId = Integer.toString(menuItem.getItemId());
        String des = menuItem.toString();
        if(des.equals( "Home" )) {
        }
        if(des.equals("Add Note")){
            Intent intent = new Intent(activity.getApplicationContext(), NoteAddActivity.class);
            activity.startActivity(intent);
        }
        if(des.equals("Refresh")){
            // A new task is built on every tap because an AsyncTask can be executed only once;
            // loadNotes ignores the empty string argument.
            new LoadNotesAsyncTask().execute("");
        }
        if(des.equals("View Note")){
            Intent intent = new Intent(activity.getApplicationContext(), NoteViewActivity.class);
            activity.startActivity(intent);
        }

        // Runs for every item, including titles that no branch matches. Returning true marks the
        // selection as handled.
        menuItem.setChecked(true);
        activity.drawerLayout.closeDrawers();
        return true;
    }
}
