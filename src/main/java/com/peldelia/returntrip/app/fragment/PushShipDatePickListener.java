/*
 * Receives the date choice from DateTimePicker through its onFailure callback. It writes the
 * choice into PushShipGoodsFragment's pick-date filter and label, then reloads from offset 0.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.callbacks.ErrorCallback;

class PushShipDatePickListener implements ErrorCallback {
    final PushShipGoodsFragment fragment;

    PushShipDatePickListener(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void onFailure(Object errorMsg, String title, String dayRange, int position) {
        // Position -1 means no date: both date fields are cleared and the placeholder label is
        // restored.
        if (position == -1) {
            fragment.queryModel.setPickDatePro(null);
            fragment.queryModel.setPickDayRange(null);
            fragment.timeView.setText("装货时间");
        } else {
            fragment.queryModel.setPickDatePro(title);
            // The range is the zero-based position plus one, so position 0 sends "1" and position
            // 3 sends "4".
            fragment.queryModel.setPickDayRange(String.valueOf(position + 1));//加一个范围
            fragment.timeView.setText(title + dayRange);
        }
        fragment.loadShips(0);
    }
}
