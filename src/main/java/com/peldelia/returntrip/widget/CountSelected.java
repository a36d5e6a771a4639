/*
 * Compound counter widget that inflates decrease, count and increase text views into itself. Both
 * buttons send clicks to one shared CounterClickListener. count starts at 0 and is shown in the
 * middle view; getCount reads it, and a count-changed listener can be registered.
 */
package com.peldelia.returntrip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldelia.returntrip.R;

public class CountSelected extends LinearLayout {
	TextView decreaseView;
	TextView countView;
	TextView increaseView;
	Context context;
	View rootView;
	int count = 0;
	
	OnCountChangedListener listener;

	/**
	 * Field initialisers run before the constructor body, so this listener already exists when
	 * initViews attaches it.
	 */
	OnClickListener clickListener = new CounterClickListener(this);

	public CountSelected(Context context, AttributeSet attrs) {
		// Every constructor funnels into the three-argument one, so initViews runs once per
		// instance.
		this(context,attrs, 0);
	}

	public CountSelected(Context context) {
		this(context, null);
	}

	public CountSelected(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Passing this as the root attaches the layout's children to this LinearLayout, and the
		// returned rootView is this layout itself.
		rootView = View.inflate(context,R.layout.layout_count_selected, this);
		decreaseView = (TextView) rootView.findViewById(R.id.tv_decrease);
		countView = (TextView) rootView.findViewById(R.id.tv_count);
		increaseView = (TextView) rootView.findViewById(R.id.tv_increase);
		countView.setText(count + "");
		decreaseView.setOnClickListener(clickListener);
		increaseView.setOnClickListener(clickListener);
	}

	public int getCount(){
		return count;
	}

	public void setiCountSelectedListener(OnCountChangedListener listener){
		this.listener = listener;
	}
}
