/*
 * Adds crop highlights and touch handling to the zoomable image view. The highlight list is drawn
 * over the picture. Each time the display matrix is applied, every highlight gets a copy of it, so
 * it stays aligned with the picture. A drag is tracked from down to up: the down event picks one
 * highlight and edge, and each move passes it the change since the last event.
 */
package com.peldelia.returntrip.widget.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.peldelia.returntrip.app.ui.PictureCropAcitvity;

import java.util.ArrayList;

/**
 * Crop view: the picture with its crop highlights on top. Dragging inside a highlight moves it,
 * dragging its edge resizes it when growing is allowed.
 */
public class CropImageView extends CropImageController {

    public final ArrayList<CropHighlightView> highlightViews = new ArrayList<CropHighlightView>();
    public PictureCropAcitvity owner;
    private boolean grow = true;
    private CropHighlightView motionHighlight;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With false the highlights keep their size and can only be moved.
     */
    public void setGrow(boolean grow) {
        this.grow = grow;
    }

    public void addHighlight(CropHighlightView highlight) {
        highlightViews.add(highlight);
        invalidate();
    }

    public void removeHighlight(CropHighlightView highlight) {
        highlightViews.remove(highlight);
        invalidate();
    }

    /**
     * Drops the bitmap from the view, so it can be recycled.
     */
    public void clear() {
        // With bitmap null, the inherited center and onLayout skip their work.
        bitmap = null;
        setImageDrawable(null);
    }

    @Override
    protected void applyMatrix() {
        super.applyMatrix();
        for (CropHighlightView highlight : highlightViews) {
            highlight.matrix.set(getImageMatrix());
            highlight.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropHighlightView highlight : highlightViews) {
            highlight.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the owner's cropped flag is set, touches are returned unhandled.
        if (owner != null && owner.cropped) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first highlight in list order that accepts the point takes the drag. With
                // grow off, only a MOVE hit is accepted, so edges cannot resize.
                for (CropHighlightView highlight : highlightViews) {
                    int edge = highlight.getHit(event.getX(), event.getY());
                    if (edge == CropHighlightView.MOVE || (grow && edge != CropHighlightView.GROW_NONE)) {
                        motionEdge = edge;
                        motionHighlight = highlight;
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlight != null) {
                    motionHighlight.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    // lastX and lastY advance on each move, so deltas are incremental: moves from
                    // 100 to 104 to 110 pass 4, then 6.
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionHighlight = null;
                break;
        }
        // Consuming every event keeps the following moves and the up coming to this view.
        return true;
    }
}
