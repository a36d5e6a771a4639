/*
 * Shows and stores a picked arrival date and day range, using the same date and range arrays as
 * pickup, and reveals the arrival modify text.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.callbacks.VarargCallback;

class PickReachDateCallback implements VarargCallback<Integer> {

    final PublishGoodsActivity activity;

    PickReachDateCallback(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onReceive(Integer[] data) {
        activity.arriveTimeText.setText((new StringBuilder()).append(activity.dateProOptions[data[0]]).append(" ").append(activity.dayRangeLabels[data[1]]).toString());
        activity.modifyArriveTimeText.setVisibility(View.VISIBLE);
        activity.publishModel.setReachDatePro(activity.dateProOptions[data[0]]);
        // data[1] indexes both range arrays, so label and value stay paired; e.g. {0, 1} stores
        // dateProOptions[0] and dayRangeValues[1].
        activity.publishModel.setReachDayRange(activity.dayRangeValues[data[1]]);
    }
}
