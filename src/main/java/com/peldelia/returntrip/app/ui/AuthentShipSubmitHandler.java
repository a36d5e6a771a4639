/*
 * Handles the ship authentication submit response. A result message of exactly "success" toasts
 * completion and reloads the ship authentication data through loadShipAuth. Any other message is
 * shown to the user as it is. A transport failure toasts the error text after a prefix.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class AuthentShipSubmitHandler extends CustomAsyncResponehandler {

    @Override
    public void onFailure(Throwable throwable, String strMsg) {
        activity.showToast("请求失败" + strMsg);
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.getResultMessage().equals("success")) {
            activity.showToast("提交完成");
            activity.loadShipAuth();
        } else {
            activity.showToast(response.getResultMessage());
        }
    }

    final AuthentShipActivity activity;
    AuthentShipSubmitHandler(AuthentShipActivity self) {
        this.activity = self;
    }

}
