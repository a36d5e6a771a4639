/*
 * Click handler that opens AddCarActivity from an OfferActivity through its openActivity helper,
 * passing no extras bundle.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class AddCarClickListener2 implements OnClickListener {
    final OfferActivity activity;

    AddCarClickListener2(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.openActivity(null, AddCarActivity.class);
    }
}
