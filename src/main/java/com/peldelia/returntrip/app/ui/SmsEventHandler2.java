/*
 * Turns SMS SDK callbacks into one Message per afterEvent call and sends it to RegisterActivity's
 * handler. A successful code check sets what to 1 so registration proceeds. A successful code
 * request only carries a notice.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Message;
import android.text.TextUtils;

import cn.smssdk.EventHandler;

import org.json.JSONObject;

class SmsEventHandler2 extends EventHandler {
	final RegisterActivity activity;

	SmsEventHandler2(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onRegister() {
		super.onRegister();
	}

	@Override
	public void afterEvent(int event, int result, Object data) {
		super.afterEvent(event, result, data);
		Message msg = new Message();
		// result 为 -1 表示成功；event 3 为提交验证码，2 为获取验证码
		if (result == -1) {
			if (event == 3) {
				msg.obj = "验证成功";
				msg.what = 1;
			} else if (event == 2) {
				msg.obj = "正在发送验证码,请注意查收";
			}
		} else {
			// On failure, data is treated as a Throwable whose message is JSON. A positive status
			// with a non-empty detail becomes the toast text; any cast or parse error leaves obj
			// null, so nothing is shown.
			try {
				Throwable throwable = (Throwable) data;
				throwable.printStackTrace();
				JSONObject object = new JSONObject(throwable.getMessage());
				String des = object.optString("detail");
				int status = object.optInt("status");
				if (status > 0 && !TextUtils.isEmpty(des)) {
					msg.obj = des;
				}
			} catch (Exception e) {

			}
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void beforeEvent(int event, Object data) {
		super.beforeEvent(event, data);
	}
}
