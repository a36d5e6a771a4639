/*
 * Acts on the photo-source choice for ComplaintActivity. Choice 0 launches the camera capture
 * intent with request code 100, and choice 1 launches an image picker over external media with
 * request code 101.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.callbacks.VarargCallback;

class PhotoPickerCallback
    implements VarargCallback<Integer>
{
    final ComplaintActivity activity;

    PhotoPickerCallback(ComplaintActivity complaintactivity)
    {
        activity = complaintactivity;
    }

    @Override
    public void onReceive(Integer ainteger[])
    {
        // Only the first element is read; any value other than 0 or 1 starts nothing, and a null
        // element would fail on unboxing.
        switch (ainteger[0])
        {
        case 0:
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            activity.startActivityForResult(intent2, 100);
            return;
        case 1:
            Intent intent1 = new Intent("android.intent.action.PICK", null);
            intent1.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent1, 101);
            break;
        }
    }
}
