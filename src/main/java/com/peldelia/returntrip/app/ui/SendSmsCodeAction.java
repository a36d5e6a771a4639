/*
 * Requests an SMS verification code for the typed number under country code 86, then registers the
 * activity's smsEventHandler to receive the outcome.
 */
package com.peldelia.returntrip.app.ui;

import cn.smssdk.SMSSDK;

import com.peldelia.returntrip.widget.OnActionCallback;

class SendSmsCodeAction implements OnActionCallback {
    final RegisterActivity activity;

    SendSmsCodeAction(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onAction() {
        // 获取验证码
        SMSSDK.getVerificationCode("86", activity.phoneEdit.getText().toString());
        SMSSDK.registerEventHandler(activity.smsEventHandler);

    }
}
