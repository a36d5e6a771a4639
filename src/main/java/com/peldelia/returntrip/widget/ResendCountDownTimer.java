/*
 * Countdown that drives a TimeTextView resend button. While it runs, the button shows the seconds
 * left with a "seconds until resend" suffix and is grey and disabled. When it finishes, the button
 * gets back its buttonText and orange background and can be pressed again.
 */
package com.peldelia.returntrip.widget;

import android.os.CountDownTimer;

import com.peldelia.returntrip.R;

class ResendCountDownTimer extends CountDownTimer {
	ResendCountDownTimer(TimeTextView timeTextView, long time, long i) {
		super(time, i);
		this.button = timeTextView;
	}

	final TimeTextView button;

	@Override
	public void onFinish() {
		button.setText(button.buttonText);
		button.setBackgroundResource(R.drawable.btn_orange);
		button.setEnabled(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction, so 4,999 ms left shows as 4.
		button.setText((millisUntilFinished / 1000) + "秒后重发");
		button.setBackgroundResource(R.drawable.btn_gray);
		button.setEnabled(false);
	}
}
