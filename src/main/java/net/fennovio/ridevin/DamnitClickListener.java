package net.fennovio.ridevin;

import android.view.View;

/**
 * Always requests the same style id; the id does not depend on any input.
 */
class DamnitClickListener implements View.OnClickListener {
final DamnitActivity activity;
    DamnitClickListener(DamnitActivity ourActivity) {
        activity = ourActivity;
    }

    @Override
    public void onClick(View v) {
        // Fetch the equipment for a fixed style id
        activity.fetchEquipment("101419119");

    }
}
