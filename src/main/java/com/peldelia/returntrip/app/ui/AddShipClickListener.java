/*
 * Click handler that opens AddShipActivity from an OfferShipActivity through openActivity, passing
 * no extras bundle.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class AddShipClickListener implements OnClickListener {
    final OfferShipActivity activity;

    AddShipClickListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(null, AddShipActivity.class);
    }
}
