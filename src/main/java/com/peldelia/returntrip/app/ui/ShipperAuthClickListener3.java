/*
 * Click handler that opens ShipperAuthenticationActivity from an OfferActivity through
 * openActivity, passing no extras bundle.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class ShipperAuthClickListener3 implements OnClickListener {
    final OfferActivity activity;

    ShipperAuthClickListener3(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.openActivity(null, ShipperAuthenticationActivity.class);
    }
}
