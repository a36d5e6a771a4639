/*
 * Drives the photo uploads one at a time. Each successful reply stores the returned file URL in
 * authInfo according to uploadStep: 1 is the user's own photo, 2 the ID front and 3 the ID back.
 * It then increments the step and calls uploadAndSubmit again for the next upload.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UploadModel;

/**
 * 图片上传回调
 */
class UploadPhotoResponseHandler extends CustomAsyncResponehandler {

    final ShipperAuthenticationActivity activity;

    UploadPhotoResponseHandler(ShipperAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.dismissLoading();
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        activity.dismissLoading();
        // A false status or a failure stops the chain at the current step, and only the loading
        // dialog is dismissed.
        if (!responeModel.isStatus()) return;
        UploadModel model = (UploadModel)responeModel.getResultObject();
        if (activity.uploadStep == 1) {
            activity.authInfo.setMyPhoto(model.getFileUrl());
        } else if (activity.uploadStep == 2) {
            activity.authInfo.setIdCardPositiveUrl(model.getFileUrl());
        } else if (activity.uploadStep == 3) {
            activity.authInfo.setIdCardReverseUrl(model.getFileUrl());
        }
        activity.uploadStep++;
        activity.uploadAndSubmit();
    }
}
