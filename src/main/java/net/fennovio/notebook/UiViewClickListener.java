package net.fennovio.notebook;

import android.view.View;

import com.b.a.a.t;

class UiViewClickListener implements View.OnClickListener {

    final NotesActivity activity;

    UiViewClickListener(NotesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Sends a "Started UI View" event with fixed values. The clicked view is not used.
        com.b.a.a.a_2.c().a((t) ((t) (new t("Started UI View")).a("Custom String", "Start UI"))
                .a("Custom Number", Integer.valueOf(25)));
    }
}
