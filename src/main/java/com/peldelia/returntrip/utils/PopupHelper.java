package com.peldelia.returntrip.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.peldelia.returntrip.R;

/**
 * 弹出窗口：城市、车牌省份、输入框和支付窗口共用一个，先 show…Popup 建好，再 togglePopup 显示或关闭
 */
public class PopupHelper {

	private static PopupHelper instance;
	Context context;
	/** True while the popup is shown through togglePopup. */
	boolean visible;
	PopupWindow popupWindow;

	public static PopupHelper getInstance() {
		if (instance == null)
			instance = new PopupHelper();
		return instance;
	}

	/**
	 * Province, city and district grids (R.layout.popwindow_city), handed to the binder to fill.
	 */
	public void showCityPopup(Context context, PopupViewBinder binder, View anchor) {
		showPopup(context, binder, anchor, R.layout.popwindow_city);
	}

	/**
	 * The same layout as the city picker; the binder fills the province grid.
	 */
	public void showProvincePopup(Context context, PopupViewBinder binder, View anchor) {
		showPopup(context, binder, anchor, R.layout.popwindow_city);
	}

	public void showPopup(Context context, PopupViewBinder binder, View anchor, int layoutId) {
		View contentView = createPopup(context, layoutId);
		binder.bindPopupViews(popupWindow, contentView, anchor);
	}

	/**
	 * A text input popup: the hint goes into its et_info field; the decimal layout keeps at most two
	 * digits after the point.
	 */
	public void showInputPopup(Context context, PopupActionListener listener, View anchor, int layoutId, String hint) {
		View contentView = createPopup(context, layoutId);
		EditText infoEdit = (EditText) contentView.findViewById(R.id.et_info);
		infoEdit.setHint(hint);
		if (layoutId == R.layout.input_info_layout_decimal)
			infoEdit.addTextChangedListener(new DecimalInputWatcher(this));
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		listener.bindPopup(popupWindow, contentView, anchor);
	}

	/**
	 * Shows the popup built last at the bottom of the anchor's window, dimming the window, or
	 * closes it when it is showing.
	 */
	public void togglePopup(View anchor) {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
			visible = false;
		} else {
			popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
			setWindowAlpha(0.5F, (Activity) context);
			visible = true;
		}
	}

	public void setWindowAlpha(float alpha, Activity activity) {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}

	/**
	 * A popup still showing from an earlier build is closed first, since only the newest one can
	 * be toggled.
	 */
	private View createPopup(Context context, int layoutId) {
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
		this.context = context;
		View contentView = LayoutInflater.from(context).inflate(layoutId, null);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		visible = false;
		return contentView;
	}
}
