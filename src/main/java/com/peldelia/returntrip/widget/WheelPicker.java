/*
 * Bottom popup with one wheel for each string array passed in. The constructor stores its
 * arguments and builds everything in initViews. Later, the confirm button's listener reads every
 * wheel in the container and reports their selected indexes to the VarargCallback in column order.
 * show() places the popup at the bottom of the activity's window.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.widget.timeselecter.ArrayWheelAdapter;
import com.peldelia.returntrip.widget.timeselecter.WheelView;

public class WheelPicker {
	Context context;
	PopupWindow popupWindow;
	String title;
	TextView titleView;
	TextView confirmView;
	LinearLayout container;
	/**
	 * One array per wheel. When no columns are passed, the popup has a title and confirm button
	 * but no wheels.
	 */
	String[][] wheelColumns;
	VarargCallback<Integer> callback;

	public WheelPicker(Context context, String title, VarargCallback<Integer> callback, String[]... columns) {
		this.context = context;
		this.title = title;
		this.wheelColumns = columns;
		this.callback = callback;
		initViews();
	}

	private WheelView createWheel(String[] labels) {
		WheelView wheelView = new WheelView(context);
		// Weight 1 on every wheel splits the container's space equally among the wheels.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lp.weight = 1;
		wheelView.setLayoutParams(lp);
		wheelView.setAdapter(new ArrayWheelAdapter<String>(labels));
		wheelView.setLabel("");
		wheelView.setCyclic(false);
		// Each wheel starts at its first entry, so confirming without scrolling reports all zeros.
		wheelView.setCurrentItem(0);
		return wheelView;
	}

	private void initViews() {
		// popupWindow
		View v = View.inflate(context, R.layout.popwindow_time_picker, null);
		// The popup is built once here and reused by every show call.
		popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.listpopupwindowBottom2Up_style);
		// initViews
		titleView = ((TextView) v.findViewById(R.id.tv_title));
		confirmView = ((TextView) v.findViewById(R.id.tv_confirm));
		container = (LinearLayout) v.findViewById(R.id.ly_container);
		// Without a title, the title view keeps the text from the layout.
		if (title != null) {
			titleView.setText(title);
		}
		if (wheelColumns != null && wheelColumns.length > 0) {
			// Wheels are added in argument order, and the confirm listener relies on that order to
			// map each result slot to its column.
			for (String[] column : wheelColumns) {
				WheelView wheelView = createWheel(column);
				container.addView(wheelView);
			}
		}
		confirmView.setOnClickListener(new WheelPickerConfirmListener(this));
	}

	public void show() {
		// The context must be an Activity, because the cast is needed to reach its decor view to
		// anchor the popup.
		popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
