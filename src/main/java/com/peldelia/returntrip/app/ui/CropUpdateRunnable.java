/*
 * Runs on the handler for CropSyncRunnable: recenters the image view when it is at scale 1.0 and
 * then releases the waiting thread through the latch.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.Bitmap;

import com.peldelia.returntrip.widget.cropimage.CropImageController;

import java.util.concurrent.CountDownLatch;

class CropUpdateRunnable implements Runnable {

    final CropSyncRunnable owner;
    final CountDownLatch latch;

    CropUpdateRunnable(CropSyncRunnable cropsyncrunnable, CountDownLatch countdownlatch) {
        owner = cropsyncrunnable;
        latch = countdownlatch;
    }

    @Override
    public void run() {
        Bitmap bitmap = owner.activity.cropBitmap;
        if(bitmap != owner.activity.cropBitmap && bitmap != null) {
            ((CropImageController)owner.activity.imageView).applyBitmap(bitmap, true);
            owner.activity.cropBitmap.recycle();
            owner.activity.cropBitmap = bitmap;
        }
        if(owner.activity.imageView.getScale() == 1.0F)
            ((CropImageController)owner.activity.imageView).center(true, true);
        // The count-down is the last step, so the waiting thread resumes only after the centering
        // above has been applied.
        latch.countDown();
    }
}
