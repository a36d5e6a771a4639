/*
 * Click handler that sends the user from an OfferShipActivity to ShipperAuthenticationActivity
 * through openActivity, with no extras bundle.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class OfferShipAuthClickListener implements OnClickListener {
    final OfferShipActivity activity;

    OfferShipAuthClickListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(null, ShipperAuthenticationActivity.class);
    }
}
