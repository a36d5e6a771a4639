/*
 * Turns SMS SDK events into Message objects and posts them to the forgot-password activity's
 * handler. That handler toasts the text and starts the password reset when what is 1, and every
 * event posts exactly one message, even an empty one.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Message;
import android.text.TextUtils;

import org.json.JSONObject;

class SmsEventHandler extends cn.smssdk.EventHandler {
    final ForgetPasswordActivity activity;

    SmsEventHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegister() {
        super.onRegister();
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        super.afterEvent(event, result, data);
        Message msg = new Message();
        // On the success code only two event codes set text; any other successful event posts an
        // empty message with what left at 0.
        if (result == -1) {
            if (event == 3) {
                // what 为 1 表示验证成功
                msg.obj = "验证成功";
                msg.what = 1;
            } else if (event == 2) {
                msg.obj = "正在发送验证码,请注意查收";
            }
        } else {
            // On failure, data must be a Throwable whose message is JSON. The detail text is used
            // only when status is above zero and detail is non-empty, and any cast or parse error
            // leaves the message empty.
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
        // Posting through the handler keeps UI work in its handleMessage rather than in this SDK
        // callback.
        activity.handler.sendMessage(msg);
    }

    @Override
    public void beforeEvent(int event, Object data) {
        super.beforeEvent(event, data);
    }
}
