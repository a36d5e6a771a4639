/*
 * Confirm-button handler for DateTimePicker. It reads both wheels and reports them twice, first to
 * the ErrorCallback and then to the OnDateSelectedListener, and only then dismisses the popup.
 * Each report happens only when its receiver is set.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

import com.peldelia.returntrip.utils.LogUtils;
import com.peldelia.returntrip.widget.timeselecter.WheelView;

class DateTimeConfirmListener implements View.OnClickListener {

	/**
	 * The slot wheel comes before the date wheel here, which is the reverse of
	 * DateTimeCancelListener's order.
	 */
	DateTimeConfirmListener(DateTimePicker picker, WheelView slotWheel, WheelView dateWheel) {
		this.picker = picker;
		this.slotWheel = slotWheel;
		this.dateWheel = dateWheel;
	}

	final DateTimePicker picker;
	final WheelView slotWheel;
	final WheelView dateWheel;

	@Override
	public void onClick(View v) {
		LogUtils.logError("test", "min:" + slotWheel.getCurrentItem(), true);
		if (picker.callback != null) {
			// The last argument is the slot index itself. For example, the afternoon entry gives
			// 1.
			picker.callback.onFailure(dateWheel.getCurrentItem() + slotWheel.getCurrentItem(),
					picker.dateLabels[dateWheel.getCurrentItem()], picker.slotLabels[slotWheel.getCurrentItem()], slotWheel.getCurrentItem());
		}
		if (picker.listener != null) {
			// For example, date index 2 and slot index 1 give a first argument of 3, and the text
			// is the third yyyy-MM-dd label, a semicolon, then the afternoon label.
			picker.listener.onSelected(dateWheel.getCurrentItem() + slotWheel.getCurrentItem(),
					picker.dateLabels[dateWheel.getCurrentItem()] + ";" + picker.slotLabels[slotWheel.getCurrentItem()], -1);
		}
		picker.popupWindow.dismiss();
	}
}
