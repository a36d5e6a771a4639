/*
 * Handles the reset-password reply. A true status hands control to the activity's onPasswordReset,
 * a false status toasts the server's message, and a network failure shows a generic request-failed
 * toast.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class ForgetPasswordResponseHandler extends CustomAsyncResponehandler {
    final ForgetPasswordActivity activity;

    ForgetPasswordResponseHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel model) {
        if (model.isStatus()) {
            activity.onPasswordReset();
        } else {
            activity.showToast(model.getMsg());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.showToast("请求失败");
    }
}
