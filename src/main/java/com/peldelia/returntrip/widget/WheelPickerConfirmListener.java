/*
 * Confirm handler for WheelPicker. It collects each wheel's current index from the container into
 * an array and passes it to the callback, then dismisses the popup whether or not a callback is
 * set.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

import com.peldelia.returntrip.widget.timeselecter.WheelView;

class WheelPickerConfirmListener implements View.OnClickListener {

	WheelPickerConfirmListener(WheelPicker wheelPicker) {
		this.picker = wheelPicker;
	}

	final WheelPicker picker;

	@Override
	public void onClick(View v) {
		if (picker.callback != null) {
			int wheelCount = picker.container.getChildCount();
			Integer[] data = new Integer[wheelCount];
			for (int index = 0; index < wheelCount; index++) {
				// The cast assumes the container holds only the wheels WheelPicker added. For
				// example, two wheels at items 3 and 0 give [3, 0].
				WheelView wheel = (WheelView) picker.container.getChildAt(index);
				data[index] = wheel.getCurrentItem();
			}
			picker.callback.onReceive(data);
		}
		picker.popupWindow.dismiss();
	}
}
