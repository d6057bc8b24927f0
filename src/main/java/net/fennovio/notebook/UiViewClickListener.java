/*
 * Handles the main screen's floating button by logging a custom Answers event with one string
 * attribute and one number attribute. A tap does nothing else.
 */
package net.fennovio.notebook;

import android.view.View;

import com.crashlytics.android.answers.CustomEvent;

class UiViewClickListener implements View.OnClickListener {

    final NotesActivity activity;

    UiViewClickListener(NotesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.crashlytics.android.answers.Answers.getInstance().logCustom(new CustomEvent("Started UI View").putCustomAttribute("Custom String", "Start UI")
                .putCustomAttribute("Custom Number", 25));
    }
}
