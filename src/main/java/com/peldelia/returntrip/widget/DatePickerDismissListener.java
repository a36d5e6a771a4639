/*
 * Click handler that closes the DateTimePicker's popup window. DateTimePicker sets it on the
 * popup's root view.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class DatePickerDismissListener implements View.OnClickListener {

	DatePickerDismissListener(DateTimePicker picker) {
		this.picker = picker;
	}

	final DateTimePicker picker;

	@Override
	public void onClick(View v) {
		picker.popupWindow.dismiss();
	}
}
