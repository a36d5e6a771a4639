/*
 * Pairs a bitmap with a rotation in degrees. From the two it derives the size the image takes once
 * turned and a matrix that draws it turned about its centre. Width and height swap when the
 * rotation is an odd number of quarter turns, and both the matrix and the display sizes rely on
 * that test.
 */
package com.peldelia.returntrip.widget.cropimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatedBitmap {

    private Bitmap bitmap;
    /**
     * Degrees, starting at 0 and stored exactly as given, with no normalising.
     */
    private int rotation;

    public RotatedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Example: a 200x100 bitmap at 90 degrees is shifted by (-100,-50), rotated, then shifted by
     * (50,100), which is half its 100x200 display size, so it ends with its top-left at the
     * origin. Rotation 0 returns the identity matrix.
     */
    public Matrix getRotationMatrix() {
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            int translateX = -bitmap.getWidth() / 2;
            int translateY = -bitmap.getHeight() / 2;

            // first move image that it's center is on origin
            matrix.preTranslate(translateX, translateY);

            // rotate image
            matrix.postRotate(rotation);

            // translate image into center of axes
            matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
        }

        return matrix;
    }

    public boolean isQuarterTurned() {
        // Integer division: 90 and 270 give 1 and 3 (turned), while 0 and 180 give 0 and 2 (not
        // turned). 45 gives 0, so it counts as not turned. -90 gives -1, whose remainder is
        // non-zero, so it counts as turned.
        int quarterTurnCount = rotation / 90;
        return (quarterTurnCount % 2 != 0);
    }

    public int getDisplayHeight() {
        return isQuarterTurned() ? bitmap.getWidth() : bitmap.getHeight();
    }

    public int getDisplayWidth() {
        return isQuarterTurned() ? bitmap.getHeight() : bitmap.getWidth();
    }
}
