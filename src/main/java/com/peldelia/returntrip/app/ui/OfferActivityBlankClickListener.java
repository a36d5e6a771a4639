/*
 * Click listener that holds an OfferActivity, but its onClick body is empty, so clicks have no
 * effect.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class OfferActivityBlankClickListener implements OnClickListener {
    final OfferActivity activity;

    OfferActivityBlankClickListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
    }
}
