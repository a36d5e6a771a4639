package com.peldelia.returntrip.app.ui;

class PaymentPasswordListener implements com.jungly.gridpasswordview.h
{
    final OfferActivity activity;

    PaymentPasswordListener(OfferActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(String arg0)
    {
        // Acts only at exactly six characters. The popup closes before the offer is submitted with
        // that password.
        if (arg0.length() == 6)
        {

            activity.payPopup.dismiss(activity.moneyInput);
            activity.submitOfferWithPayment(arg0);

        }
    }

    @Override
    public void b(String arg0)
    {
    }
}
