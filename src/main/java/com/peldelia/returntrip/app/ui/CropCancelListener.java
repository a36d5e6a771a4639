package com.peldelia.returntrip.app.ui;

import android.app.Activity;

import com.peldelia.returntrip.widget.OnLeftClickListener;

/**
 * Cancels cropping, frees the bitmap and closes with a cancelled result.
 */
class CropCancelListener implements OnLeftClickListener {

    final PictureCropAcitvity activity;

    CropCancelListener(PictureCropAcitvity pictureActivity) {
        activity = pictureActivity;
    }

    @Override
    public void onAction() {
        activity.imageView.clear();
        // cropBitmap must be non-null here; it is recycled and then nulled so nothing reuses the
        // freed pixels.
        activity.cropBitmap.recycle();
        activity.cropBitmap = null;
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
