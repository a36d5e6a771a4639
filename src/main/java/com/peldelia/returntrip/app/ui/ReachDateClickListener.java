/*
 * Rebuilds timeOptions on every tap, then shows the arrival-time wheel picker, which is built only
 * on the first tap.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.WheelPicker;

class ReachDateClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    ReachDateClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        // Writing this shared field also changes what the pickup and arrival callbacks index into.
        activity.timeOptions = activity.buildDateOptions();
        if (activity.arriveTimeDialog == null) {
            activity.arriveTimeDialog = new WheelPicker(activity, "选择到达时间", activity.arriveTimeCallback, activity.timeOptions, activity.dayPeriodNames);
        }
        activity.arriveTimeDialog.show();
    }
}
