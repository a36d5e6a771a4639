/*
 * Draws a vertical wheel of adapter strings and turns it by touch, settling on one current item.
 * Gesture callbacks and the fling runnable feed pixel deltas into doScroll, which adds them to
 * scrollingOffset and, for each whole itemHeight crossed, moves currentItem through
 * setCurrentItem, the one place that notifies listeners. When a drag ends or a fling runs out,
 * justify snaps the leftover offset to the nearest item and zeroes it. onDraw paints rows around
 * currentItem shifted by scrollingOffset, so those two fields together decide what is shown.
 */
package com.peldelia.returntrip.widget.timeselecter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. The middle row is the current item; dragging or flinging turns the
 * wheel, which then settles on the nearest item.
 */
public class WheelView extends View {

	/**
	 * Sets only the measured height; onDraw paints VISIBLE_ITEMS / 2 + 1 = 3 rows on each side of
	 * the centre, one more than fit, so a row being scrolled in is already drawn.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private ArrayWheelAdapter<?> adapter;
	private int currentItem = 0;
	private String label = "";
	private boolean cyclic = false;
	/**
	 * Called in the order added, synchronously inside setCurrentItem; a listener added twice is
	 * called twice.
	 */
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private int itemHeight;
	/** How far the wheel is turned past the current item, in pixels (positive: towards earlier items). */
	private float scrollingOffset;
	private GestureDetector gestureDetector;
	private Scroller scroller;
	/**
	 * The scroller's Y at the previous fling frame, so each frame passes doScroll only the
	 * distance moved since then.
	 */
	private int lastScrollY;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(Color.GRAY);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		centerPaint.setTextSize(textSize);
		centerPaint.setColor(Color.BLACK);
		centerPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.LTGRAY);
		// For example, 18 sp at a density of 2 gives a 36 px text size, so rows are (int) 79.2 =
		// 79 px high.
		itemHeight = (int) (textSize * 2.2F);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is the previous Y minus the new Y, so negating it makes a downward
				// drag positive and turns the wheel towards earlier items.
				doScroll(-distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastScrollY = 0;
				// The fling starts at 0 and may travel at most 100 rows either way; positions are
				// relative, with lastScrollY reset above to match.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -itemHeight * 100, itemHeight * 100);
				postOnAnimation(flingStep);
				return true;
			}
		});
	}

	private final Runnable flingStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				doScroll(y - lastScrollY);
				lastScrollY = y;
				postOnAnimation(this);
			} else {
				justify();
			}
		}
	};

	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		// currentItem is kept, so after a shorter adapter it can point past the end until
		// setCurrentItem is called again.
		scrollingOffset = 0;
		// A relayout is needed because onMeasure sizes the width from the widest item.
		requestLayout();
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label == null ? "" : label;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			// Wraps negative indexes too: -1 with 12 items gives ((-1 % 12) + 12) % 12 = 11.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int itemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private void doScroll(float delta) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		scrollingOffset += delta;
		// The cast truncates towards zero: with 80 px rows, an offset of 170 gives 2 steps and
		// leaves 10 px, and -170 gives -2 steps (two items later).
		int steps = (int) (scrollingOffset / itemHeight);
		int target = currentItem - steps;
		if (!cyclic) {
			// at either end the wheel stops turning
			if (target < 0) {
				steps = currentItem;
				target = 0;
				// With currentItem 1 and an offset of 250, steps drops from 3 to 1 and the offset
				// is capped at 80, so it ends at 0 on item 0 instead of overshooting.
				scrollingOffset = Math.min(scrollingOffset, steps * itemHeight);
			} else if (target >= count) {
				steps = currentItem - (count - 1);
				target = count - 1;
				scrollingOffset = Math.max(scrollingOffset, steps * itemHeight);
			}
		}
		if (steps != 0) {
			scrollingOffset -= steps * itemHeight;
			setCurrentItem(target);
		}
		invalidate();
	}

	/** Turns the wheel onto the nearest item. */
	private void justify() {
		// With 80 px rows, an offset of 50 scrolls 30 more to reach 80, moving one item earlier;
		// -50 scrolls -30 and moves one item later; 40 or less just drops back.
		if (Math.abs(scrollingOffset) > itemHeight / 2F) {
			doScroll(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
		}
		// Also clears what the end clamps in doScroll can leave behind, so every settle ends
		// exactly on a row.
		scrollingOffset = 0;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (itemsCount() == 0) {
			return true;
		}
		if (getParent() != null) {
			// Keeps a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		// If this event started a fling, the scroller is still running, and flingStep calls
		// justify once it stops.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			justify();
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		float widest = 0;
		for (int i = 0; i < itemsCount(); i++) {
			widest = Math.max(widest, centerPaint.measureText(adapter.getItem(i)));
		}
		// itemHeight is added as horizontal margin around the widest item and the label.
		int width = (int) (widest + centerPaint.measureText(label)) + itemHeight + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = itemsCount();
		float centerX = getWidth() / 2F;
		float centerY = getHeight() / 2F;
		canvas.drawLine(0, centerY - itemHeight / 2F, getWidth(), centerY - itemHeight / 2F, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2F, getWidth(), centerY + itemHeight / 2F, linePaint);
		if (count == 0) {
			return;
		}
		// ascent is negative, so subtracting this average moves the baseline down and centres each
		// row's text on its y.
		float baseline = (centerPaint.descent() + centerPaint.ascent()) / 2F;
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + i * itemHeight + scrollingOffset - baseline;
			// The centre row keeps the dark paint only until it is half a row away from the
			// centre.
			Paint paint = (i == 0 && Math.abs(scrollingOffset) < itemHeight / 2F) ? centerPaint : itemPaint;
			canvas.drawText(adapter.getItem(index), centerX, y, paint);
		}
		if (label.length() > 0) {
			float textWidth = centerPaint.measureText(adapter.getItem(currentItem));
			// Text is centre-aligned, so the label's centre is placed half of each width right of
			// centerX, plus 8 px, to start just after the current item's text.
			canvas.drawText(label, centerX + textWidth / 2F + centerPaint.measureText(label) / 2F + 8, centerY - baseline, centerPaint);
		}
	}
}
