package net.fennovio.ridevin;

import android.view.View;

/**
 * Reads AppState.modelYearId at click time, so each tap uses the current value.
 */
class RecallClickListener implements View.OnClickListener {
    final RecallActivity activity;
    RecallClickListener(RecallActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        // Request the recalls for the current model year id
        activity.requestRecalls(AppState.modelYearId);
    }
}
