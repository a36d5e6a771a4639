package com.peldelia.returntrip.app.ui;

import com.jungly.gridpasswordview.h;

/**
 * Commits the payment once a full six-character password is present.
 */
class ShipPayPwdInputListener implements h {
    final OfferShipActivity activity;

    ShipPayPwdInputListener(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s) {
        // Shorter or longer input does nothing, so commit runs only at exactly six characters.
        if (s.length() == 6) {
            activity.payPopup.dismiss(activity.moneyInput);

            activity.commit(s);
        }
    }

    @Override
    public void b(String s) {
    }
}
