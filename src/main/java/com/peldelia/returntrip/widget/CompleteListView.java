/*
 * ListView that reports the height of all its rows instead of scrolling, so it can sit inside a
 * scrolling parent.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CompleteListView extends ListView{

	public CompleteListView(Context context) {
		super(context);
	}

	public CompleteListView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public CompleteListView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
		// The top two bits of a MeasureSpec hold the mode, so shifting right by 2 keeps the size
		// in range. AT_MOST with this huge bound lets every row be measured.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec,expandSpec);
	}

}
