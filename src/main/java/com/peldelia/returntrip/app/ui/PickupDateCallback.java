/*
 * Applies the pickup date and day period chosen on the wheel picker: it updates the label, reveals
 * modifyTimeView and stores both on goodsModel.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.callbacks.VarargCallback;

class PickupDateCallback implements VarargCallback<Integer> {
    final PublishGoodsBySeaActivity activity;

    PickupDateCallback(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onReceive(Integer... numArr) {
        // The first index selects from timeOptions and the second from the parallel dayPeriodNames
        // and dayPeriodValues; the label gets names, the model gets values.
        activity.takeGoodsTimeView.setText(activity.timeOptions[numArr[0].intValue()] + " " + activity.dayPeriodNames[numArr[1].intValue()]);
        activity.modifyTimeView.setVisibility(View.VISIBLE);
        activity.goodsModel.setPickDatePro(activity.timeOptions[numArr[0].intValue()]);
        activity.goodsModel.setPickDayRange(activity.dayPeriodValues[numArr[1].intValue()]);
    }
}
