/*
 * Handles the identity photo upload response for AuthentActivity. The loading view is dismissed
 * first in both callbacks. When the result message is "success", the result data is parsed as
 * UploadModel and the file URL is passed to showPhotoUrl. Any other message and any transport
 * failure post the same failure toast.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UploadModel;
import com.peldelia.returntrip.utils.JsonUtils;

class UploadImageHandler extends CustomAsyncResponehandler {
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
            activity.showPhotoUrl(model.getFileUrl());
        } else {
            activity.postToast("操作失败");
        }
    }

    final AuthentActivity activity;
    UploadImageHandler(AuthentActivity self) {
        this.activity = self;
    }

}
