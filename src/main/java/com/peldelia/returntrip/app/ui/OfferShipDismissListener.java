/*
 * OnRightClickListener for an OfferShipActivity whose onAction is empty, so triggering it has no
 * effect.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class OfferShipDismissListener implements OnRightClickListener {
    final OfferShipActivity activity;

    OfferShipDismissListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
    }
}
