/*
 * Opens a fresh ChoosePopup of needTypeLabels on every tap, with payTypeCallback handling the
 * choice. Nothing is cached, so the current labels array is used each time.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.ChoosePopup;

class PaymentTypeClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    PaymentTypeClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        new ChoosePopup(activity, "请选择支付方式", activity.needTypeLabels, activity.payTypeCallback).show();
    }
}
