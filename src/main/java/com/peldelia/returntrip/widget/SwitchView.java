/*
 * Custom-drawn on/off switch that paints itself from the state field and flips it on each click.
 * setOpened and changeSate only store the state and redraw, while onClick also calls the
 * SwitchCallback. A callback is set at construction and setOnStateChangedListener replaces it;
 * null means no calls are made.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.peldelia.returntrip.R;

/**
 * Two-state toggle. A tap flips it and tells the listener: onFirstState when it turns on,
 * onSecondState when it turns off.
 */
public class SwitchView extends View implements View.OnClickListener {

	static final int STATE_SWITCH_ON = 4;
	static final int STATE_SWITCH_OFF = 1;

	private int state = STATE_SWITCH_OFF;
	private SwitchCallback listener = new SwitchViewCallback(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	private boolean isOpened() {
		return state == STATE_SWITCH_ON;
	}

	/**
	 * Sets the state without telling the listener.
	 */
	public void setOpened(boolean opened) {
		changeSate(opened ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
	}

	public void setOnStateChangedListener(SwitchCallback listener) {
		this.listener = listener;
	}

	void changeSate(int state) {
		this.state = state;
		invalidate();
	}

	@Override
	public void onClick(View v) {
		// The state is flipped before the callback runs, so isOpened already reports the new state
		// and turning on calls onFirstState.
		changeSate(isOpened() ? STATE_SWITCH_OFF : STATE_SWITCH_ON);
		if (listener != null) {
			if (isOpened()) {
				listener.onFirstState(this);
			} else {
				listener.onSecondState(this);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Natural size is 52 by 32 dp plus padding. At density 2 that is 104 by 64 px, which
		// resolveSize may shrink or replace from the parent's spec.
		int width = (int) (52 * density) + getPaddingLeft() + getPaddingRight();
		int height = (int) (32 * density) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		// The track is at most 1.6 times its height wide and sits against the right padding: a 64
		// px high, 104 px wide area gives a 102.4 px track that starts 1.6 px in.
		float width = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), height * 1.6F);
		float left = getWidth() - getPaddingRight() - width;
		float top = getPaddingTop();
		float radius = height / 2F;
		track.set(left, top, left + width, top + height);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(isOpened() ? getResources().getColor(R.color.app_main_color) : Color.LTGRAY);
		canvas.drawRoundRect(track, radius, radius, paint);
		paint.setColor(Color.WHITE);
		float knobX = isOpened() ? left + width - radius : left + radius;
		// The knob sits at the right end when on and the left end when off, 3 px smaller than half
		// the track height.
		canvas.drawCircle(knobX, top + radius, radius - 3, paint);
	}
}
