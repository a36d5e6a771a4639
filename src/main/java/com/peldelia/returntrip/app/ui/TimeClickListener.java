/*
 * Refreshes the PublishGoodsActivity's date labels on each tap, builds the pickup-time wheel
 * picker on the first tap only, and shows it.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.WheelPicker;

class TimeClickListener implements View.OnClickListener {
    final PublishGoodsActivity activity;

    TimeClickListener(PublishGoodsActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        activity.dateProOptions = activity.buildDateLabels();
        if (activity.pickTimeDialog == null) {
            // Later taps reuse this picker with its pickDateRangeCallback.
            activity.pickTimeDialog = new WheelPicker(activity, "选择取货时间", activity.pickDateRangeCallback, activity.dateProOptions, activity.dayRangeLabels);
        }
        activity.pickTimeDialog.show();
    }
}
