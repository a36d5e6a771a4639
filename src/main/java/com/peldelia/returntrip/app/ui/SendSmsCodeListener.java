/*
 * Asks the SMS SDK to send a verification code to the activity's userPhone, then registers the
 * activity's smsEventHandler so the SDK's results for this and later code checks reach the screen.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnActionCallback;

import cn.smssdk.SMSSDK;

/**
 * 发送验证码
 */
class SendSmsCodeListener implements OnActionCallback {
    final VerificationCardBank activity;

    SendSmsCodeListener(VerificationCardBank activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        SMSSDK.getVerificationCode("86", activity.userPhone);
        SMSSDK.registerEventHandler(activity.smsEventHandler);
    }
}
