/*
 * Bottom popup for picking one of the next seven days and a part of the day. The constructor
 * inflates and wires the views through initViews before the PopupWindow is created. The listeners
 * it makes therefore read popupWindow only later, at click time. The package-private fields
 * dateLabels, slotLabels, popupWindow, callback and listener are read directly by the confirm,
 * cancel and dismiss listeners. show() anchors the window at the bottom of the activity's decor
 * view and returns this, so calls can be chained.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.callbacks.ErrorCallback;
import com.peldelia.returntrip.utils.DateUtils;
import com.peldelia.returntrip.widget.timeselecter.ArrayWheelAdapter;
import com.peldelia.returntrip.widget.timeselecter.WheelView;

import java.util.Calendar;

public class DateTimePicker {
	private Activity activity;
	PopupWindow popupWindow;
	private int selectedMonth;
	private int selectedYear;
	int selectedIndex = 0;
	private int currentYear;
	private int currentMonth;
	private int currentDay;
	/**
	 * Seven entries, one per day starting today. The date wheel's position indexes into this
	 * array.
	 */
	String[] dateLabels = new String[7];
	/**
	 * Three fixed parts of the day: morning, afternoon and evening, in that order.
	 */
	String[] slotLabels = new String[3];
	OnDateSelectedListener listener;
	ErrorCallback callback;

	private boolean enabled = true;

	private boolean showCancel = false;

	public DateTimePicker(Activity activity, boolean showCancel, ErrorCallback data) {
		this.activity = activity;
		this.showCancel = showCancel;
		this.callback = data;
		// createContentView runs first and fills both arrays and wheels. MATCH_PARENT lets the
		// root view cover the screen, so the dismiss listener set on it catches taps outside the
		// wheels.
		popupWindow = new PopupWindow(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.listpopupwindowBottom2Up_style);
	}

	private void initViews(View v) {
		// A tap anywhere on the root view that no child handles closes the popup.
		v.setOnClickListener(new DatePickerDismissListener(this));
		// 计算日期和时间
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so one is added; January becomes 1.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DATE);
		selectedMonth = currentMonth;
		selectedYear = currentYear;
		// 准备数据
		long now = System.currentTimeMillis();
		for (int i = 0; i < 7; i++) {
			// 86,400,000 ms is one day, so index 0 is today's date and index 6 is the date six
			// days later.
			dateLabels[i] = DateUtils.formatTime("yyyy-MM-dd", now + 86400000L * i);
		}
		slotLabels[0] = "上午";
		slotLabels[1] = "下午";
		slotLabels[2] = "晚上";
		WheelView dates = (WheelView) v.findViewById(R.id.date_time);
		WheelView slots = (WheelView) v.findViewById(R.id.time_slot);
		// 初始化控件
		ArrayWheelAdapter<String> dateAdapter = new ArrayWheelAdapter<String>(dateLabels);
		dates.setAdapter(dateAdapter);
		dates.setLabel("");
		dates.setCyclic(false);
		dates.setCurrentItem(0);

		ArrayWheelAdapter<String> slotAdapter = new ArrayWheelAdapter<String>(slotLabels);
		slots.setAdapter(slotAdapter);
		slots.setLabel("");
		slots.setCyclic(false);
		// The slot wheel opens on the afternoon entry at index 1, while the date wheel opens on
		// today.
		slots.setCurrentItem(1);

		// Each wheel gets a change listener that sets an empty label again after every scroll.
		setWheelLabel(dates, "");
		setWheelLabel(slots, "");

		// 获取控件对象
		TextView tvSure = (TextView) v.findViewById(R.id.tvSure);
		TextView tvcancle = (TextView) v.findViewById(R.id.tvcancle);

		// The cancel button is shown only when the constructor's showCancel flag is true.
		if (showCancel) {
			tvcancle.setVisibility(View.VISIBLE);
		} else {
			tvcancle.setVisibility(View.GONE);
		}

		// Argument order matters here: the confirm listener takes slots then dates, and the cancel
		// listener takes dates then slots.
		tvSure.setOnClickListener(new DateTimeConfirmListener(this, slots, dates));

		tvcancle.setOnClickListener(new DateTimeCancelListener(this, dates, slots));
	}

	private void setWheelLabel(WheelView wheel, String label) {
		wheel.addChangingListener(new WheelLabelListener(this, label));
	}

	private View createContentView() {

		View v = View.inflate(activity, R.layout.popupwindow_timechose, null);
		initViews(v);
		return v;
	}

	public DateTimePicker show() {
		// Gravity.BOTTOM with zero offsets places the popup at the bottom of the activity's
		// window.
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		return this;
	}

}
