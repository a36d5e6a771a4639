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
        // cropHighlight keeps its old value.
        if (setupTask.activity.imageView.highlightViews.size() == 1) {
            setupTask.activity.cropHighlight = setupTask.activity.imageView.highlightViews.get(0);
            setupTask.activity.cropHighlight.setFocus(true);
        }
    }
}
