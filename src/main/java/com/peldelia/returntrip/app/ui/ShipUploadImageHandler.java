/*
 * Handles the ship photo upload response, dismissing the loading view in both callbacks. When the
 * result message is "success", the result data is parsed as UploadModel and its file URL is passed
 * to onPhotoPicked. A transport failure posts a failure toast, while any other result message ends
 * silently once loading is dismissed.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UploadModel;
import com.peldelia.returntrip.utils.JsonUtils;

class ShipUploadImageHandler extends CustomAsyncResponehandler {
    @Override
    public void onFailure(Throwable throwable, String strMsg) {
        activity.dismissLoading();
        activity.postToast("操作失败");
    }

    @Override
    public void onSuccess(ResponeModel response) {
        activity.dismissLoading();
        if (response.getResultMessage().equals("success")) {
            UploadModel model = JsonUtils.parseObject(response.getResultData(), UploadModel.class);
            activity.onPhotoPicked(model.getFileUrl());
        }
    }

    final AuthentShipActivity activity;
    ShipUploadImageHandler(AuthentShipActivity self) {
        this.activity = self;
    }

}
