/*
 * Places the initial crop highlight on the image: run captures the view's image matrix and posts a
 * CropInvalidateRunnable, which on the handler calls setupCropHighlight and then redraws.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.peldelia.returntrip.widget.cropimage.CropHighlightView;

class CropSetupRunnable implements Runnable {

    final PictureCropAcitvity activity;
    Matrix imageMatrix;
    float inverseScale;

    CropSetupRunnable(PictureCropAcitvity cropacitivty) {
        activity = cropacitivty;
        inverseScale = 1.0F;
    }

    final void setupCropHighlight() {
        // Removing the previous highlight first stops a repeat setup from adding a second box.
        if (activity.highlightView != null)
            activity.imageView.removeHighlight(activity.highlightView);
        activity.highlightView = new CropHighlightView(activity.imageView);
        int i = activity.cropBitmap.getWidth();
        int j = activity.cropBitmap.getHeight();
        Rect rect = new Rect(0, 0, i, j);
        // initial crop area is 4/5 of the shorter side, adjusted to the aspect ratio
        int k = 4 * Math.min(i, j) / 5;
        int l;
        // Worked example: a 1000x600 bitmap gives k = 480; with no aspect the box is 480x480 at
        // (260, 60); with 16:9, l = 270 and the top is 165; with 3:4, the width becomes 360 and
        // the left is 320.
        if (activity.aspectX == 0 || activity.aspectY == 0) {
            l = k;
        } else if (activity.aspectX > activity.aspectY) {
            l = activity.aspectY * k / activity.aspectX;
        } else {
            l = k;
            k = activity.aspectX * k / activity.aspectY;
        }
        int i1 = (i - k) / 2;
        int j1 = (j - l) / 2;
        RectF rectf;
        // Full-width mode spans the whole width with height equal to width, starting from top
        // offset j1.
        if (activity.fullWidthSide)
            rectf = new RectF(0.0F, j1, i, i + j1);
        else
            rectf = new RectF(i1, j1, i1 + k, j1 + l);
        activity.highlightView.setup(imageMatrix, rect, rectf, activity.circleCrop, activity.aspectX != 0 && activity.aspectY != 0);
        activity.imageView.addHighlight(activity.highlightView);
    }

    @Override
    public void run() {
        imageMatrix = activity.imageView.getImageMatrix();
        inverseScale = 1.0F / inverseScale;
        activity.handler.post(new CropInvalidateRunnable(this));
    }
}
