/*
 * Handles the reply to a car photo upload for AddCarActivity. In every case the loading indicator
 * is dismissed first. A success reply has its result data parsed into an UploadModel, and that
 * file URL is handed to the activity.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UploadModel;
import com.peldelia.returntrip.utils.JsonUtils;

class AddCarUploadResponseHandler extends CustomAsyncResponehandler {
    final AddCarActivity activity;

    AddCarUploadResponseHandler(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        activity.dismissLoading();
        // Any result message other than exactly "success" is silently ignored, so the photo URL
        // stays as it was.
        if (responeModel.getResultMessage().equals("success")) {
            final UploadModel tempModel = JsonUtils.parseObject(responeModel.getResultData(), UploadModel.class);
            activity.setPhotoUrl(tempModel.getFileUrl());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.dismissLoading();
        activity.postToast("操作失败");
    }
}
