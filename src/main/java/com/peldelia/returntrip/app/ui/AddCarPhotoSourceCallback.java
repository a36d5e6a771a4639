/*
 * Turns a photo-source choice into an Android intent and starts it for a result on the
 * AddCarActivity. Choice 0 launches camera capture with request code 100, and choice 1 launches
 * the image picker on external storage with request code 101.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.peldelia.returntrip.callbacks.VarargCallback;

class AddCarPhotoSourceCallback implements VarargCallback<Integer> {
    final AddCarActivity activity;

    AddCarPhotoSourceCallback(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Integer... params) {
        // Only params[0] is read, and any value other than 0 or 1 starts nothing.
        switch (params[0]) {
            case 0:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(cameraIntent, 100);
                break;
            case 1:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, 101);
                break;
        }
    }
}
