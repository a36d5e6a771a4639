/*
 * Receives the entered cargo value, stores it on the publish model as the insurance field, and
 * switches the insurance button to its filled, white-text look with a fixed caption.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.InputCallback;

class InsuranceCallback implements InputCallback {

    final PublishGoodsActivity activity;

    InsuranceCallback(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void callback(String s) {
        activity.insuranceLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
        activity.insuranceText.setTextColor(activity.getColorValue(R.color.white));
        activity.publishModel.setIsBuyInsurance(s);
        activity.insuranceText.setText("\u5DF2\u8D2D\u4FDD\u9669");
    }
}
