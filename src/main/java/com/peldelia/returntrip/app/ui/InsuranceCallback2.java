/*
 * Marks insurance as bought when input arrives: it restyles the insurance control as selected,
 * stores the input on goodsModel and sets the fixed bought label.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.widget.InputCallback;

class InsuranceCallback2 implements InputCallback {
    final PublishGoodsBySeaActivity activity;

    InsuranceCallback2(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void callback(String str) {
        activity.insuranceLayout.setBackgroundResource(R.drawable.btn_solid_cyan);
        activity.insuranceView.setTextColor(activity.getColorValue(R.color.white));
        // Whatever string arrives is stored unchanged.
        activity.goodsModel.setIsBuyInsurance(str);
        activity.insuranceView.setText("已购保险");
    }
}
