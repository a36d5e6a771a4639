/*
 * Receives messages posted by the SMS event handler. It toasts any text the message carries, and
 * when what is 1 it sends the password reset request.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Handler;
import android.os.Message;

import com.peldelia.returntrip.utils.AppUtils;

class ForgetPasswordHandler extends Handler {
    final ForgetPasswordActivity activity;

    ForgetPasswordHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null) {
            activity.showToast(msg.obj.toString());
        }
//        如果是1则为验证成功，请求接口密码找回
        if (msg.what == 1) {
            // The new password is sent only as its MD5 hash; the mobile text is sent as typed,
            // without trimming.
            activity.httpRequest.resetLoginPsw(activity.et_mobile.getText().toString(), AppUtils.md5(activity.et_password.getText().toString()), activity.smsCallback);
        }
    }
}
