/*
 * Handles the reply to deleting a ship order. Only a result message equal to "success" shows the
 * success toast and calls autoRefresh(true), which starts a pull-to-refresh of the list. Every
 * other outcome shows a generic failure toast.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

/**
 * 删除回调函数
 */
class DeleteSourceShipResponseHandler extends CustomAsyncResponehandler {
    final SourceShipActivity activity;

    DeleteSourceShipResponseHandler(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.showToast("请求失败");
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        if (responeModel.getResultMessage().equals("success")) {
            activity.showToast("删除成功");
            activity.refreshLayout.autoRefresh(true);
        } else {
            activity.showToast("请求失败");
        }
    }
}
