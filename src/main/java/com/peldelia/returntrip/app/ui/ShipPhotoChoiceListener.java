/*
 * Takes a photo source choice for AuthentShipActivity. Index 0 launches the camera with request
 * code 100, and index 1 launches the gallery image picker with request code 101, so the two
 * results can be told apart. Only the first array element is read, and any other index does
 * nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.peldelia.returntrip.callbacks.VarargCallback;

class ShipPhotoChoiceListener implements VarargCallback<Integer> {

    @Override
    public void onReceive(Integer[] value) {
        switch (value[0]) {
            case 0:

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(intent, 100);
                break;
            case 1:

                Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent2, 101);
                break;
        }
    }

    final AuthentShipActivity activity;
    ShipPhotoChoiceListener(AuthentShipActivity self) {
        this.activity = self;
    }

}
