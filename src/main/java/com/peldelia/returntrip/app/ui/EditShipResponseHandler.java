/*
 * Handles the reply to editing a ship. A result message exactly equal to "success" shows a toast,
 * broadcasts the "AddShipActivity" action and closes the screen. Any other message is shown to the
 * user as it stands.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

/**
 * 修改回调函数
 */
class EditShipResponseHandler extends CustomAsyncResponehandler {

    final AddShipActivity activity;

    EditShipResponseHandler(AddShipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.showToast("请求失败" + s);
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        if (responeModel.getResultMessage().equals("success")) {
            activity.showToast("已修改");
            // This sends the same broadcast action as adding a ship, so one receiver covers both
            // cases.
            activity.sendBroadcast(new Intent("AddShipActivity"));
            activity.finish();
        } else {
            activity.showToast(responeModel.getResultMessage());
        }
    }
}
