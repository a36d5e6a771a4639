/*
 * Forwards args[0] as the what of a new Message to RechargeActivity's payHandler, so the choice is
 * handled on that handler's thread.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Message;

import com.peldelia.returntrip.callbacks.VarargCallback;

class PayCodeCallback implements VarargCallback<Integer> {
	final RechargeActivity activity;

	PayCodeCallback(RechargeActivity recharge2Activity) {
		this.activity = recharge2Activity;
	}

	@Override
	public void onReceive(Integer[] args) {
		Message msg = new Message();
		msg.what = args[0];
		activity.payHandler.sendMessage(msg);
	}
}
