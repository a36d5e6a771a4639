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
        // integers[0] indexes both payTypeLabels and payTypeValues, so they must stay parallel.
        // Once chosen, the highlight stays.
        activity.payTypeText.setText(activity.payTypeLabels[integers[0]]);
        activity.payTypeLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
        activity.payTypeText.setTextColor(activity.getResColor(R.color.white));
        activity.publishModel.setPayType(activity.payTypeValues[integers[0]]);
    }
}
