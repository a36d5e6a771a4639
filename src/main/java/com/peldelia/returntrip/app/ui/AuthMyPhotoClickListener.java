/*
 * Click handler for the user's own photo. It reads the stored path from the activity's authInfo
 * when tapped, passes it through ImageUrlUtils.getImageUrl and shows it with showPhoto.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.utils.ImageUrlUtils;

/**
 * 查看已经上传的我的照片。
 */
class AuthMyPhotoClickListener implements View.OnClickListener {

    final ShipperAuthLoadHandler authLoader;

    AuthMyPhotoClickListener(ShipperAuthLoadHandler authLoader) {
        this.authLoader = authLoader;
    }

    @Override
    public void onClick(View v) {
        String url = authLoader.activity.authInfo.getMyPhoto();
        authLoader.activity.showPhoto(ImageUrlUtils.getImageUrl(url));
    }
}
