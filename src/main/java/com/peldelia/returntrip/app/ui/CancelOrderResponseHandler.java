/*
 * Handles the server reply to a cancel-order request. A true status toasts, sets RESULT_CANCELED
 * and closes the detail screen; a false status or a network failure only toasts.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class CancelOrderResponseHandler extends CustomAsyncResponehandler {
    final GoodsUnprocessDetailActivity activity;

    CancelOrderResponseHandler(GoodsUnprocessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel model) {
        if (model.isStatus()) {
            activity.showToast("订单已取消");
            // The caller gets RESULT_CANCELED, not RESULT_OK, after a successful cancellation, so
            // its result checks must expect that code.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        } else {
            activity.showToast("取消订单失败");
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.showToast("取消订单失败");
    }
}
