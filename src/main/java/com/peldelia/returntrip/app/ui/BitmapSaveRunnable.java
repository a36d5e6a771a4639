/*
 * Defers saving a bitmap to a path, so the activity's saveOutput runs on whatever thread or
 * handler executes this task.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.Bitmap;

class BitmapSaveRunnable implements Runnable {

    final Bitmap bitmap;
    final String path;
    final PictureCropAcitvity activity;

    BitmapSaveRunnable(PictureCropAcitvity cropacitivty, Bitmap bitmap1, String s) {
        activity = cropacitivty;
        bitmap = bitmap1;
        path = s;
    }

    @Override
    public void run() {
        activity.saveOutput(bitmap, path);
    }
}
