/*
 * On each tap, refreshes the PublishGoodsActivity's date labels, builds the arrival-time wheel
 * picker on first use only, and shows it.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.WheelPicker;

class ArriveTimeClickListener implements View.OnClickListener {
    final PublishGoodsActivity activity;

    ArriveTimeClickListener(PublishGoodsActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        activity.dateProOptions = activity.buildDateLabels();
        // Later taps reuse this picker and its pickReachDateCallback instead of making a new one.
        if (activity.arriveTimeDialog == null) {
            activity.arriveTimeDialog = new WheelPicker(activity, "选择到达时间", activity.pickReachDateCallback, activity.dateProOptions, activity.dayRangeLabels);
        }
        activity.arriveTimeDialog.show();
    }
}
