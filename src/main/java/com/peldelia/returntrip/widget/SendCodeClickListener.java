/*
 * Send-code button handler. It first checks the number typed in the linked EditText and, if that
 * fails, the view's stored phone. For a valid number it runs the optional callback and starts the
 * countdown; for an invalid one it shows a toast asking for a correct phone number.
 */
package com.peldelia.returntrip.widget;

import android.view.View;
import android.widget.Toast;

import com.peldelia.returntrip.utils.validation.PhoneValidator;

class SendCodeClickListener implements View.OnClickListener {

	SendCodeClickListener(TimeTextView timeTextView) {
		this.view = timeTextView;
	}

	final TimeTextView view;

	@Override
	public void onClick(View v) {

		// With no EditText, only the stored phone is checked.
		if (view.editText != null) {
			// The input is trimmed first, so surrounding spaces do not make a valid number fail.
			if (PhoneValidator.isPhoneNumber(view.editText.getText().toString().trim())) {
				if (view.callback != null) {
					view.callback.onAction();
				}
				// The callback runs before the countdown starts.
				view.timer.start();
			} else {
				if (PhoneValidator.isPhoneNumber(view.phone)) {
					if (view.callback != null) {
						view.callback.onAction();
					}
					view.timer.start();
				} else {
					Toast.makeText(v.getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			if (PhoneValidator.isPhoneNumber(view.phone)) {
				if (view.callback != null) {
					view.callback.onAction();
				}
				view.timer.start();
			} else {
				Toast.makeText(v.getContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
