/*
 * Requests an SMS verification code for the typed mobile number, then registers the activity's
 * event handler so the SDK's results reach it.
 */
package com.peldelia.returntrip.app.ui;

import cn.smssdk.SMSSDK;

import com.peldelia.returntrip.widget.OnActionCallback;

class SmsSendCodeCallback implements OnActionCallback {
    final ForgetPasswordActivity activity;

    SmsSendCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        SMSSDK.getVerificationCode("86", activity.et_mobile.getText().toString());
        SMSSDK.registerEventHandler(activity.eventHandler);
    }
}
