/*
 * Cancel-button handler for DateTimePicker. It sends the current wheel positions and labels to the
 * picker's ErrorCallback with -1 as the last argument, then dismisses the popup.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

import com.peldelia.returntrip.widget.timeselecter.WheelView;

class DateTimeCancelListener implements View.OnClickListener {

	/**
	 * Takes the date wheel before the slot wheel, which is the reverse of the order
	 * DateTimeConfirmListener uses.
	 */
	DateTimeCancelListener(DateTimePicker picker, WheelView dateWheel, WheelView slotWheel) {
		this.picker = picker;
		this.dateWheel = dateWheel;
		this.slotWheel = slotWheel;
	}

	final DateTimePicker picker;
	final WheelView dateWheel;
	final WheelView slotWheel;

	@Override
	public void onClick(View v) {
		// Without a callback the popup still closes. The label lookups index each picker array by
		// its own wheel's position.
		if (picker.callback != null) {
			picker.callback.onFailure(dateWheel.getCurrentItem() + slotWheel.getCurrentItem(),
					picker.dateLabels[dateWheel.getCurrentItem()], picker.slotLabels[slotWheel.getCurrentItem()], -1);
		}
		picker.popupWindow.dismiss();
	}
}
