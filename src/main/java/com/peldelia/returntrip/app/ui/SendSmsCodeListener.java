package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnActionCallback;

import cn.smssdk.c_2;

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
        // Both calls read activity fields, so userPhone and smsEventHandler must be set before
        // this action runs.
        c_2.a("86", activity.userPhone);
        c_2.a(activity.smsEventHandler);
    }
}
