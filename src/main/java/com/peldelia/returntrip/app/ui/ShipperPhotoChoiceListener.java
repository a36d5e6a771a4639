/*
 * Turns the shipper-authentication photo choice into an activity launch: either a camera capture
 * or a pick from the gallery, each started for a result on the owning activity.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.peldelia.returntrip.callbacks.VarargCallback;

/**
 * 货主认证：拍照（0）或从相册选择（1）
 */
class ShipperPhotoChoiceListener implements VarargCallback<Integer> {

    final ShipperAuthenticationActivity activity;

    ShipperPhotoChoiceListener(ShipperAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Integer[] value) {
        // Only the values 0 and 1 start anything. Any other choice is ignored, and an empty array
        // would throw. The two request codes come from the activity, so the results it gets back
        // can be told apart.
        if (value[0] == 0) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), activity.cameraRequestCode);
        } else if (value[0] == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, activity.galleryRequestCode);
        }
    }
}
