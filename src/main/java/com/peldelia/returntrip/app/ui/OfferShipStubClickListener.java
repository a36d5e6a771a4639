/*
 * OfferShipActivity click listener with an empty onClick; a view given this listener does nothing
 * when clicked.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class OfferShipStubClickListener implements OnClickListener {
    final OfferShipActivity activity;

    OfferShipStubClickListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
