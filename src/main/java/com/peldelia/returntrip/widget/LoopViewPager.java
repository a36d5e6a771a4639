package com.peldelia.returntrip.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that loops: its adapter is wrapped in a LoopPagerAdapter, and item positions given to
 * setCurrentItem and to the page change listener are real positions.
 */
public class LoopViewPager extends ViewPager {

	LoopPagerAdapter adapter;
	OnPageChangeListener outerPageChangeListener;

	public LoopViewPager(Context context) {
		super(context);
		super.addOnPageChangeListener(new LoopPageChangeListener(this));
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.addOnPageChangeListener(new LoopPageChangeListener(this));
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		this.adapter = new LoopPagerAdapter(adapter);
		super.setAdapter(this.adapter);
		setCurrentItem(0, false);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(adapter.toDisplayPosition(item), smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(adapter.toDisplayPosition(item));
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		outerPageChangeListener = listener;
	}
}
