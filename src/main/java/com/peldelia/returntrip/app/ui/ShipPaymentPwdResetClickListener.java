/*
 * Opens ResetPaymentpwd with setpwdtype fixed at "1" and no type key, then toggles the
 * OfferShipActivity's pay popup against the money input.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class ShipPaymentPwdResetClickListener implements OnClickListener {
    final OfferShipActivity activity;

    ShipPaymentPwdResetClickListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Unlike the wallet-based reset listeners, this one never consults the wallet flag.
        bundle.putString("setpwdtype", "1");
        activity.openActivity(bundle, ResetPaymentpwd.class);
        activity.payPopup.togglePopup(activity.moneyInput);
    }
}
