/*
 * Click handler for the ID card front. It reads the stored path from the activity's authInfo when
 * tapped, passes it through ImageUrlUtils.getImageUrl and shows the result with showPhoto.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.utils.ImageUrlUtils;

/**
 * 查看已经上传的身份证正面。
 */
class AuthIdCardPositiveClickListener implements View.OnClickListener {

    final ShipperAuthLoadHandler authLoader;

    AuthIdCardPositiveClickListener(ShipperAuthLoadHandler authLoader) {
        this.authLoader = authLoader;
    }

    @Override
    public void onClick(View v) {
        String url = authLoader.activity.authInfo.getIdCardPositiveUrl();
        authLoader.activity.showPhoto(ImageUrlUtils.getImageUrl(url));
    }
}
