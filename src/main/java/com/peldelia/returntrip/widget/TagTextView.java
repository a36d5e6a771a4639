/*
 * TextView that shows an order state as a tag, taking its text and background from the OrderState
 * passed to setTab.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.peldelia.returntrip.enums.OrderState;

public class TagTextView extends TextView {

	
	private int[] tagIds = new int[0];
	public TagTextView(Context context) {
		super(context);
	}
	
	public TagTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	/**
	 * Each call replaces both the text and the background resource set by the previous call.
	 */
	public void setTab(OrderState state) {
		setText(state.label);
		setBackgroundResource(state.iconRes);
	}

}
