/*
 * Turns the index picked in an image-source choice into a launch on AddShipActivity. Index 0
 * starts camera capture with request code 100, index 1 starts an image-only gallery pick with
 * request code 101, and any other index does nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.peldelia.returntrip.callbacks.VarargCallback;

class ImageSourceChooser implements VarargCallback<Integer> {
    final AddShipActivity activity;

    ImageSourceChooser(AddShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Integer[] args) {
        // Only the first argument is read, so an empty array would throw here.
        switch (args[0]) {
            case 0:
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                activity.startActivityForResult(intent1, 100);
                break;
            case 1:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, 101);
                break;
        }
    }
}
