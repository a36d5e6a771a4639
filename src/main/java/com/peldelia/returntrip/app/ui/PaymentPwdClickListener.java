/*
 * Opens ResetPaymentpwd with setpwdtype "1", then toggles the payment popup, passing moneyInput.
 * The toggle runs after the screen is requested.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class PaymentPwdClickListener implements View.OnClickListener
{
    final OfferActivity activity;

    PaymentPwdClickListener(OfferActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

        Bundle bundle = new Bundle();
        bundle.putString("setpwdtype", "1");
        activity.openActivity(bundle, ResetPaymentpwd.class);

        activity.payPopup.togglePopup(activity.moneyInput);
    }
}
