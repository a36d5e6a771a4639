/*
 * Decides what the pay button on an OfferShipActivity does. It checks, in order, the global user
 * type, the user's check status and the stored wallet's payment-password flag.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppContext;

class OfferShipPayClickListener implements OnClickListener {
    final OfferShipActivity activity;

    OfferShipPayClickListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only user type 3 gets past this point; any other type sees a login dialog.
        if (3 == AppContext.getInstance().getUserType2()) {

            // Until the check status is exactly "2", the user is asked to get certified instead of paying.
            if (!"2".equals(AppContext.getInstance().getUserInfo().getCheckStatus())) {
                activity.askForCertification();
            } else if (activity.wallet == null) {
                // While no wallet has been loaded, for example before OfferShipWalletHandler has
                // stored one, the click is dropped.
                return;
            } else if ("1".equals(activity.wallet.getPayPwdFlag())) {
                // A flag of exactly "1" goes straight to payment; any other flag asks the user to
                // set a password first.
                activity.showPayment();
            } else {
                activity.showSetPasswordDialog();
            }
        } else {
            activity.showLoginDialog("请先登陆");
        }
    }
}
