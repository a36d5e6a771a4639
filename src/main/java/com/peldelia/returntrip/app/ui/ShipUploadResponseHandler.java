/*
 * Handles the photo upload reply for AddShipActivity. Both outcomes dismiss the loading indicator,
 * and a failure shows a toast. On success, if the result message equals "success", it parses the
 * result data as UploadModel and passes its file URL to setPhotoUrl.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UploadModel;
import com.peldelia.returntrip.utils.JsonUtils;

class ShipUploadResponseHandler extends CustomAsyncResponehandler {
    final AddShipActivity activity;

    ShipUploadResponseHandler(AddShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.dismissLoading();
        activity.postToast("操作失败");
    }

    @Override
    public void onSuccess(ResponeModel result) {
        activity.dismissLoading();
        // Any other message is ignored without feedback, and no URL is set.
        if (result.getResultMessage().equals("success")) {
            UploadModel uploadModel = JsonUtils.parseObject(result.getResultData(),
                    UploadModel.class);
            activity.setPhotoUrl(uploadModel.getFileUrl());
        }
    }
}
