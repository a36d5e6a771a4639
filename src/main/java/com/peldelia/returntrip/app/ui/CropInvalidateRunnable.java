package com.peldelia.returntrip.app.ui;

class CropInvalidateRunnable implements Runnable {

    final CropSetupRunnable setupTask;

    CropInvalidateRunnable(CropSetupRunnable cropsetuprunnable) {
        setupTask = cropsetuprunnable;
    }

    @Override
    public void run() {
        setupTask.setupCropHighlight();
        setupTask.activity.imageView.invalidate();
        // The highlight is focused only when exactly one exists. With none or several,
        // cropView keeps its old value.
        if (setupTask.activity.imageView.highlightViews.size() == 1) {
            setupTask.activity.cropView = setupTask.activity.imageView.highlightViews.get(0);
            setupTask.activity.cropView.setFocus(true);
        }
    }
}
