/*
 * Shows any text carried in a message, then submits registration on what 1, which SmsEventHandler2
 * sends after a verified code. The request sends the phone, the user type code as text and the MD5
 * of the password, with activity.responseHandler receiving the reply.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Handler;
import android.os.Message;

import com.peldelia.returntrip.utils.AppUtils;

class RegisterMessageHandler extends Handler {
	final RegisterActivity activity;

	RegisterMessageHandler(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj != null) {
			activity.showToast(msg.obj.toString());
		}
		if (msg.what == 1) {
			activity.httpRequest.register(activity.phone, activity.userTypeCode + "", AppUtils.md5(activity.password), activity.responseHandler);
		}
	}
}
