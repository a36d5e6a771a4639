package com.peldelia.returntrip.app.ui;

import com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener;

/**
 * Commits the payment once a full six-character password is present.
 */
class ShipPayPwdInputListener implements OnPasswordChangedListener {
    final OfferShipActivity activity;

    ShipPayPwdInputListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String s) {
        // Shorter or longer input does nothing, so reportPrice runs only at exactly six characters.
        if (s.length() == 6) {
            activity.payPopup.togglePopup(activity.moneyInput);

            activity.reportPrice(s);
        }
    }

    @Override
    public void onInputFinish(String s) {
    }
}
