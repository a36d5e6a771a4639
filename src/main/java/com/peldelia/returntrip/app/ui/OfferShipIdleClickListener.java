/*
 * Keeps a reference to an OfferShipActivity but ignores every click, because onClick does nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class OfferShipIdleClickListener implements OnClickListener {
    final OfferShipActivity activity;

    OfferShipIdleClickListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
