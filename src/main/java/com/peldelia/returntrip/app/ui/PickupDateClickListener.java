/*
 * Refreshes the date options on each tap and shows the pickup-time wheel picker, rebuilding the
 * picker whenever those options changed.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import java.util.Objects;

import com.peldelia.returntrip.widget.WheelPicker;

class PickupDateClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    PickupDateClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        Object previousOptions = activity.timeOptions;
        activity.timeOptions = activity.buildDateOptions();
        // deepEquals compares the old and new arrays element by element, so a new picker is built
        // only on first use or when the list differs; otherwise the cached one is shown.
        if (activity.pickTimeDialog == null || !Objects.deepEquals(previousOptions, activity.timeOptions)) {
            activity.pickTimeDialog = new WheelPicker(activity, "选择取货时间", activity.takeGoodsTimeCallback, activity.timeOptions, activity.dayPeriodNames);
        }
        activity.pickTimeDialog.show();
    }
}
