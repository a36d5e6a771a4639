/*
 * Turns SMS SDK results into a Message for the activity's uiHandler. The message's obj carries the
 * toast text, and what is 1 only after a code has been verified; in every other case it is 0.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Message;
import android.text.TextUtils;

import cn.smssdk.EventHandler;

import org.json.JSONObject;

class SmsEventHandler3 extends EventHandler {

    final VerificationCardBank activity;

    SmsEventHandler3(VerificationCardBank activity) {
        this.activity = activity;
    }

    @Override
    public void onRegister() {
        super.onRegister();
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        super.afterEvent(event, result, data);
        // A new Message has what 0 and obj null, so any case that sets nothing posts a message
        // with no text and no follow-up action.
        Message uiMsg = new Message();
        // result -1 表示成功；event 3 为提交验证码，2 为获取验证码
        if (result == -1) {
            if (event == 3) {
                uiMsg.obj = "验证成功";
                uiMsg.what = 1;
            } else if (event == 2) {
                uiMsg.obj = "正在发送验证码,请注意查收";
            }
        } else {
            try {
                Throwable throwable = (Throwable) data;
                throwable.printStackTrace();
                JSONObject object = new JSONObject(throwable.getMessage());
                String des = object.optString("detail");
                int status = object.optInt("status");
                // Only a positive status with a non-empty detail is shown. A message that is not
                // JSON throws, the exception is swallowed, and the empty message is still posted.
                if (status > 0 && !TextUtils.isEmpty(des)) {
                    uiMsg.obj = des;
                }
            } catch (Exception e) {
            }
        }
        activity.uiHandler.sendMessage(uiMsg);
    }

    @Override
    public void beforeEvent(int event, Object data) {
        super.beforeEvent(event, data);
    }
}
