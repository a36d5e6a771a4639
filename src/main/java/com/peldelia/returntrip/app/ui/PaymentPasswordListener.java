/*
 * Watches the payment password field. Once exactly six characters are entered, it toggles the
 * payment popup, passing moneyInput, and then submits the offer with that password.
 */
package com.peldelia.returntrip.app.ui;

class PaymentPasswordListener implements com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener
{
    final OfferActivity activity;

    PaymentPasswordListener(OfferActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String arg0)
    {
        if (arg0.length() == 6)
        {

            activity.payPopup.togglePopup(activity.moneyInput);
            activity.submitOfferWithPayment(arg0);

        }
    }

    @Override
    public void onInputFinish(String arg0)
    {
    }
}
