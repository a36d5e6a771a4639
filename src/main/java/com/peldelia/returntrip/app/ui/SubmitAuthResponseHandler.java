/*
 * Callback for submitting the shipper's qualification. onStart shows a "submitting" loading dialog
 * and onFinish dismisses it. A true status tells the user to wait for review and closes the
 * screen. A false status leaves the screen open with no message, and a failure shows the server
 * text.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

/**
 * 保存货主资质信息回调函数
 */
class SubmitAuthResponseHandler extends CustomAsyncResponehandler {

    final ShipperAuthenticationActivity activity;

    SubmitAuthResponseHandler(ShipperAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.showToast(s);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading("正在提交...");
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        if (!responeModel.isStatus()) return;
        activity.showToast("资料已经提交，请耐心等待工作人员审核");
        activity.finish();
    }
}
