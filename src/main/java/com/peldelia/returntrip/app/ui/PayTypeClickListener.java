/*
 * Shows a fresh choice popup of payTypeLabels on every click, unlike the cached popups elsewhere;
 * the picked index goes to payTypeCallback.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.ChoosePopup;

class PayTypeClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    PayTypeClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        (new ChoosePopup(activity, "\u8BF7\u9009\u62E9\u652F\u4ED8\u65B9\u5F0F", activity.payTypeLabels, activity.payTypeCallback)).show();
    }
}
