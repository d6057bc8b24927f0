/*
 * Click handler that VariantHolder sets on each card, keeping the holder it was created for.
 */
package net.fennovio.adapters;

import android.view.View;

class VariantClickListener implements View.OnClickListener {
    final VariantHolder holder;

    VariantClickListener(VariantHolder variantHolder) {
        this.holder = variantHolder;
    }

    @Override
    public void onClick(View v) {
    }
}
