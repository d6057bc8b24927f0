package net.fennovio.inspectbook;

import android.view.View;

import com.b.a.a.t;

class StartUiClickListener implements View.OnClickListener {
    final InspectionActivity activity;

    StartUiClickListener(InspectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Only records a "Started UI View" event with fixed values. No screen is opened.
     */
    @Override
    public void onClick(View view) {
        com.b.a.a.a_2.c().a(new t("Started UI View")
                .a("Custom String", "Start UI")
                .a("Custom Number", 25));
    }
}
