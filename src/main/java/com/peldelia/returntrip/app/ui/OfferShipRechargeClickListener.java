/*
 * Click handler that opens RechargeActivity from an OfferShipActivity through openActivity, with
 * no extras bundle.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class OfferShipRechargeClickListener implements OnClickListener {
    final OfferShipActivity activity;

    OfferShipRechargeClickListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(null, RechargeActivity.class);
    }
}
