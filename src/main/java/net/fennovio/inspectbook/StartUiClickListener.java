/*
 * Floating-button handler on InspectionActivity that only logs a custom "Started UI View" event
 * through Answers and changes no screen. It relies on the Fabric setup done in that activity's
 * onCreate.
 */
package net.fennovio.inspectbook;

import android.view.View;

import com.crashlytics.android.answers.CustomEvent;

class StartUiClickListener implements View.OnClickListener {
    final InspectionActivity activity;

    StartUiClickListener(InspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.crashlytics.android.answers.Answers.getInstance().logCustom(new CustomEvent("Started UI View")
                .putCustomAttribute("Custom String", "Start UI")
                .putCustomAttribute("Custom Number", 25));
    }
}
