/*
 * Waits for a posted CropUpdateRunnable to finish on the handler, then runs startRunnable on the
 * calling thread.
 */
package com.peldelia.returntrip.app.ui;

import java.util.concurrent.CountDownLatch;

class CropSyncRunnable implements Runnable {

    final PictureCropAcitvity activity;

    CropSyncRunnable(PictureCropAcitvity cropaciticity) {
        activity = cropaciticity;
    }

    @Override
    public void run() {
        CountDownLatch countdownlatch = new CountDownLatch(1);
        activity.handler.post(new CropUpdateRunnable(this, countdownlatch));
        try {
            // Must run off the handler's thread: on that thread the posted task could never
            // execute and await would never return.
            countdownlatch.await();
        } catch (InterruptedException interruptedexception) {
            throw new RuntimeException(interruptedexception);
        }
        activity.startRunnable.run();
    }
}
