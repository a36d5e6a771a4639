/*
 * Shows and stores the chosen payment type and fills the pay button.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.callbacks.VarargCallback;

class PayTypeCallback implements VarargCallback<Integer> {

    final PublishGoodsActivity activity;

    PayTypeCallback(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onReceive(Integer[] integers) {
        activity.payText.setText(activity.payTypeLabels[integers[0]]);
        activity.payLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
        activity.payText.setTextColor(activity.getColorValue(R.color.white));
        // Index 0 of the result selects from both payTypeLabels and payTypeValues, so the two
        // arrays must stay the same length and order.
        activity.publishModel.setPayType(activity.payTypeValues[integers[0]]);
    }
}
