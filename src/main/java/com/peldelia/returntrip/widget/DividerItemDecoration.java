/*
 * Draws the theme's list divider below and to the right of each visible RecyclerView child, which
 * forms a grid of lines. The constructor reads the listDivider drawable from the context theme.
 * getItemOffsets reserves the drawable's intrinsic width on each item's right and its intrinsic
 * height on each item's bottom. onDraw paints a bottom strip and a right strip into that space.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * One attribute only, so the drawable is read at index 0.
	 */
	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	private Drawable divider;


	/**
	 * Default divider will be used
	 */
	public DividerItemDecoration(Context context) {
		final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
		divider = styledAttributes.getDrawable(0);
		// The TypedArray must be recycled once read; the drawable taken from it stays usable.
		styledAttributes.recycle();
	}

    @Override
    public void onDraw(Canvas c, RecyclerView parent, State state) {
       drawVertical(c,parent);
       drawHorizontal(c,parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
      // Space is reserved on the right and bottom only, so the first row and column get no leading
      // line.
      outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final LayoutParams params = (LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The bottom strip is extended by the divider width so it also fills the corner under
            // the right strip.
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            // Adding the margin puts the line outside the child's margin, inside the reserved
            // offset: a bottom at 200 with margin 8 and divider height 2 gives a strip from 208 to
            // 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent){
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final LayoutParams params = (LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The right strip spans the child's height plus its margins; the corner below it is
            // covered by the wider bottom strip.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
