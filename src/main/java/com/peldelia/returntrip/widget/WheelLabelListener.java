/*
 * Wheel change listener that sets its fixed label on the wheel after every scroll. DateTimePicker
 * registers one on each of its wheels with an empty label.
 */
package com.peldelia.returntrip.widget;

import com.peldelia.returntrip.widget.timeselecter.OnWheelChangedListener;
import com.peldelia.returntrip.widget.timeselecter.WheelView;

class WheelLabelListener implements OnWheelChangedListener {

	WheelLabelListener(DateTimePicker picker, String label) {
		this.picker = picker;
		this.label = label;
	}

	final DateTimePicker picker;
	final String label;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		wheel.setLabel(label);
	}
}
