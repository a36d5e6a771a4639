/*
 * Shows and stores a picked pickup date and day range, and reveals the modify text.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.callbacks.VarargCallback;

class PickDateRangeCallback implements VarargCallback<Integer> {

    final PublishGoodsActivity activity;

    PickDateRangeCallback(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onReceive(Integer[] data) {
        activity.pickTimeText.setText((new StringBuilder()).append(activity.dateProOptions[data[0]]).append(" ").append(activity.dayRangeLabels[data[1]]).toString());
        activity.modifyTimeText.setVisibility(View.VISIBLE);
        activity.publishModel.setPickDatePro(activity.dateProOptions[data[0]]);
        // data[1] picks from both dayRangeLabels and dayRangeValues, so the shown label and the
        // stored value stay paired; the date option is stored as shown.
        activity.publishModel.setPickDayRange(activity.dayRangeValues[data[1]]);
    }
}
