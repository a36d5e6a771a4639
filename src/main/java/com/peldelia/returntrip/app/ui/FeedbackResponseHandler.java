/*
 * Handles the feedback submission reply. A true status toasts success and closes the feedback
 * screen, while a false status or a network failure toasts failure and leaves the screen open with
 * its text.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class FeedbackResponseHandler extends CustomAsyncResponehandler {
    final FeedbackActivity activity;

    FeedbackResponseHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel model) {
        if (model.isStatus()) {
            activity.showToast("发送成功");
            activity.finish();
        } else {
            activity.showToast("发送失败");
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.showToast("发送失败");
    }
}
