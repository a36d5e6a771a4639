/*
 * Maps payment messages to recharge calls: what 0 calls recharge2("2"), what 1 calls
 * recharge2("1"), and any other value is ignored.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Handler;
import android.os.Message;

class PayStatusHandler extends Handler {
	final RechargeActivity activity;

	PayStatusHandler(RechargeActivity recharge2Activity) {
		this.activity = recharge2Activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.recharge2("2");
			break;
		case 1:
			activity.recharge2("1");
			break;
		}
	}
}
