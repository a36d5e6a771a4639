/*
 * Keeps one crop rectangle over a picture and lets touches move or resize it. The rectangle lives
 * in bitmap pixels. invalidate maps it through matrix into drawRect in view pixels, which draw and
 * getHit use, and handleMotion turns finger deltas back into bitmap pixels. setup must run before
 * any drawing or touch, and invalidate must run again after matrix changes.
 */
package com.peldelia.returntrip.widget.cropimage;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * One crop area over the picture of a CropImageView. The area is kept in bitmap coordinates and
 * drawn through the view's image matrix.
 */
public class CropHighlightView {

    /**
     * The flags combine by bitwise or. GROW_NONE is itself bit 1, so an edge hit returns its bits
     * plus 1, and only a miss equals GROW_NONE.
     */
    static final int GROW_NONE = 1;
    static final int GROW_LEFT = 2;
    static final int GROW_RIGHT = 4;
    static final int GROW_TOP = 8;
    static final int GROW_BOTTOM = 16;
    static final int MOVE = 32;

    /**
     * Edge tolerance in view pixels. MIN_SIDE is the smallest crop side, in bitmap pixels.
     */
    private static final float HIT_SLOP = 20F;
    private static final float MIN_SIDE = 25F;

    private final View view;
    final Matrix matrix = new Matrix();
    private Rect imageRect;
    private RectF cropRect;
    private Rect drawRect = new Rect();
    private boolean circle;
    private boolean maintainAspectRatio;
    private float aspectRatio;
    private boolean focused;
    private final Paint focusPaint = new Paint();
    private final Paint outlinePaint = new Paint();

    public CropHighlightView(View view) {
        this.view = view;
        focusPaint.setARGB(125, 50, 50, 50);
        outlinePaint.setARGB(255, 0xFF, 0x8A, 0x00);
        outlinePaint.setStrokeWidth(3F);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
    }

    /**
     * @param imageMatrix the view's image matrix
     * @param imageRect   the whole bitmap, which the crop area never leaves
     * @param cropRect    the starting crop area, in bitmap coordinates
     */
    public void setup(Matrix imageMatrix, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
        matrix.set(imageMatrix);
        this.imageRect = imageRect;
        // The given RectF is kept as a reference, and handleMotion changes it in place.
        this.cropRect = cropRect;
        this.circle = circle;
        this.maintainAspectRatio = circle || maintainAspectRatio;
        // The ratio is fixed from the starting area, and a circle always keeps it.
        aspectRatio = cropRect.width() / cropRect.height();
        invalidate();
    }

    public void setFocus(boolean focused) {
        this.focused = focused;
    }

    /**
     * The crop area in bitmap pixels.
     */
    public Rect getCropRect() {
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    void invalidate() {
        if (cropRect == null) {
            return;
        }
        RectF rect = new RectF(cropRect);
        matrix.mapRect(rect);
        drawRect = new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    void draw(Canvas canvas) {
        if (cropRect == null) {
            return;
        }
        Path path = new Path();
        if (circle) {
            path.addCircle(drawRect.exactCenterX(), drawRect.exactCenterY(), drawRect.width() / 2F, Path.Direction.CW);
        } else {
            path.addRect(new RectF(drawRect), Path.Direction.CW);
        }
        if (focused) {
            // Darkens everything outside the crop area.
            canvas.save();
            Rect viewRect = new Rect();
            view.getDrawingRect(viewRect);
            // save and restore keep this difference clip from cutting the outline and any later
            // drawing.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(viewRect, focusPaint);
            canvas.restore();
        }
        canvas.drawPath(path, outlinePaint);
    }

    /**
     * Which edges (GROW_* flags) lie under the point, MOVE inside the area, GROW_NONE outside.
     */
    int getHit(float x, float y) {
        Rect r = drawRect;
        int edges = GROW_NONE;
        // An edge counts only if the point also lies within HIT_SLOP of that edge's span, so a
        // point far along its line misses. Near a corner, two flags are set.
        boolean verticalCheck = (y >= r.top - HIT_SLOP) && (y < r.bottom + HIT_SLOP);
        boolean horizontalCheck = (x >= r.left - HIT_SLOP) && (x < r.right + HIT_SLOP);
        if (Math.abs(r.left - x) < HIT_SLOP && verticalCheck) {
            edges |= GROW_LEFT;
        }
        if (Math.abs(r.right - x) < HIT_SLOP && verticalCheck) {
            edges |= GROW_RIGHT;
        }
        if (Math.abs(r.top - y) < HIT_SLOP && horizontalCheck) {
            edges |= GROW_TOP;
        }
        if (Math.abs(r.bottom - y) < HIT_SLOP && horizontalCheck) {
            edges |= GROW_BOTTOM;
        }
        // MOVE replaces the result only when no edge was hit and the point is inside.
        if (edges == GROW_NONE && r.contains((int) x, (int) y)) {
            edges = MOVE;
        }
        return edges;
    }

    /**
     * Moves or resizes the area by a finger movement given in view pixels.
     */
    void handleMotion(int edge, float dx, float dy) {
        if (edge == GROW_NONE || drawRect.width() == 0 || drawRect.height() == 0) {
            return;
        }
        // view pixels to bitmap pixels
        dx = dx * (cropRect.width() / drawRect.width());
        // Example: a crop 200 bitmap px wide, drawn 400 view px wide, turns a 10 px finger move
        // into 5 bitmap px.
        dy = dy * (cropRect.height() / drawRect.height());
        if (edge == MOVE) {
            cropRect.offset(dx, dy);
            // The area is then shifted back inside imageRect, first over the left and top edges,
            // then over the right and bottom.
            cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
            cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        } else {
            // Growth is signed by edge: dragging the left edge right (dx > 0) gives negative
            // growth, so the area shrinks. For a corner, both axes grow.
            float growX = ((edge & (GROW_LEFT | GROW_RIGHT)) != 0) ? ((edge & GROW_LEFT) != 0 ? -dx : dx) : 0;
            float growY = ((edge & (GROW_TOP | GROW_BOTTOM)) != 0) ? ((edge & GROW_TOP) != 0 ? -dy : dy) : 0;
            if (maintainAspectRatio) {
                if (growX != 0) {
                    // With a kept ratio, one axis drives the other. When growX is non-zero it
                    // wins: ratio 2 and growX 10 give growY 5.
                    growY = growX / aspectRatio;
                } else {
                    growX = growY * aspectRatio;
                }
            }
            RectF grown = new RectF(cropRect);
            // A negative inset grows both sides by half, so resizing keeps the area's centre:
            // growX 10 moves left and right out by 5 each.
            grown.inset(-growX / 2, -growY / 2);
            // A step that would go below MIN_SIDE or beyond the bitmap's size is dropped whole,
            // leaving the area unchanged.
            if (grown.width() >= MIN_SIDE && grown.height() >= MIN_SIDE
                    && grown.width() <= imageRect.width() && grown.height() <= imageRect.height()) {
                grown.offset(Math.max(0, imageRect.left - grown.left), Math.max(0, imageRect.top - grown.top));
                grown.offset(Math.min(0, imageRect.right - grown.right), Math.min(0, imageRect.bottom - grown.bottom));
                cropRect.set(grown);
            }
        }
        invalidate();
    }
}
