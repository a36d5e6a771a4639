/*
 * Applies the payment type picked in the choose popup, showing its label and storing the matching
 * value.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.callbacks.VarargCallback;

class PaymentTypeCallback implements VarargCallback<Integer> {
    final PublishGoodsBySeaActivity activity;

    PaymentTypeCallback(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onReceive(Integer... numArr) {
        // The first element is the chosen row, and labels and values are read at the same index:
        // row 1 shows needTypeLabels[1] and stores needTypeValues[1].
        activity.payView.setText(activity.needTypeLabels[numArr[0].intValue()]);
        activity.payLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
        activity.payView.setTextColor(activity.getColorValue(R.color.white));
        activity.goodsModel.setPayType(activity.needTypeValues[numArr[0].intValue()]);
    }
}
