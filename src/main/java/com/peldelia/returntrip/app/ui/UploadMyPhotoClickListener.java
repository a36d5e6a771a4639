/*
 * Submit click that resets uploadStep to 1 before calling uploadAndSubmit, so every submission
 * uploads the photos again from the first one.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

/**
 * 从第一张照片开始上传并提交
 */
class UploadMyPhotoClickListener implements View.OnClickListener {

    final ShipperAuthenticationActivity activity;

    UploadMyPhotoClickListener(ShipperAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadStep = 1;
        activity.uploadAndSubmit();
    }
}
