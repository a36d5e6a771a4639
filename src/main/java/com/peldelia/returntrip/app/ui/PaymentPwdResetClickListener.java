/*
 * Opens ResetPaymentpwd from an OfferActivity with type 1 and a setpwdtype taken from the stored
 * wallet.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class PaymentPwdResetClickListener implements OnClickListener {
    final OfferActivity activity;

    PaymentPwdResetClickListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Bundle bundle = new Bundle();
        // A pay-password flag of exactly "2" stays "2"; any other value, null included, becomes
        // "1".
        bundle.putString("setpwdtype", "2".equals(activity.wallet.getPayPwdFlag()) ? "2" : "1");
        bundle.putInt("type", 1);
        activity.openActivity(bundle, ResetPaymentpwd.class);
    }
}
