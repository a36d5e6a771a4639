package com.peldelia.returntrip.app.ui;

import cn.smssdk.c_2;

import com.peldelia.returntrip.widget.OnActionCallback;

class SmsSendCodeCallback implements OnActionCallback {
    final ForgetPasswordActivity activity;

    SmsSendCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        c_2.a("86", activity.mobileEdit.getText().toString());
        c_2.a(activity.smsEventHandler);
    }
}
