/*
 * Builds a full-screen popup with one button per non-blank string and reports the tapped item's
 * index through a VarargCallback. The constructor inflates the layout, configures the window, then
 * fills the title, the optional cancel button and the item buttons; show() then centres it over
 * the activity's decor view. Every item button shares one ChooseItemClickListener, which reads the
 * button's tag, calls the callback and dismisses the window. The cancel button, when included,
 * only closes the window.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.callbacks.VarargCallback;

public class ChoosePopup {
	private Activity activity;
	PopupWindow popupWindow;

	TextView titleView;
	Button cancelButton;
	LinearLayout container;

	VarargCallback<Integer> callback = null;
	/**
	 * Created before any button is built, because createItemButton attaches this one shared
	 * instance to each item button.
	 */
	View.OnClickListener itemClickListener;

	public ChoosePopup(Activity activity, String title, String[] items,
			VarargCallback<Integer> callback) {
		// Delegates with selectedIndex -1 and the cancel button hidden.
		this(activity, title, items, -1, false, callback);
	}

	public ChoosePopup(Activity activity, String title, String[] items,
			boolean includeCancel, VarargCallback<Integer> callback) {
		this(activity, title, items, -1, includeCancel, callback);
	}

	public ChoosePopup(Activity activity, String title, String[] items,
			int selectedIndex, boolean includeCancel,
			VarargCallback<Integer> callback) {
		this.activity = activity;
		this.callback = callback;
		itemClickListener = new ChooseItemClickListener(this);

		View contentView = View.inflate(this.activity,
				R.layout.popwindow_choose, null);

		this.popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// A PopupWindow honours outside touches only when it has a background drawable, so this
		// transparent one is set alongside setOutsideTouchable.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));

		this.popupWindow.setTouchable(true);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setFocusable(true);

		this.popupWindow.setAnimationStyle(R.style.listpopupwindowBottom2Up_style);

		// 初始化组件
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		container = (LinearLayout) contentView.findViewById(R.id.ly_container);

		cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);

		// 初始化组件数据
		if (TextUtils.isEmpty(title)) {
			// A null or empty title hides the title row instead of showing blank text.
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(title);
		}

		if (!includeCancel) {
			cancelButton.setVisibility(View.GONE);
		} else {
			cancelButton.setOnClickListener(new ChooseCancelListener(this));
		}

		// Items are checked only after the title and cancel button are set up; a null or empty
		// array makes the constructor throw IllegalArgumentException.
		if (items == null || items.length == 0) {
			throw new IllegalArgumentException("items == null || items.length == 0");
		} else {
			for (int i = 0; i < items.length; i++) {
				Button button = createItemButton(items[i]);
				// Blank or whitespace-only strings give a null button and are skipped, yet they
				// still use up an index.
				if (button != null){
					button.setTag(i);
					container.addView(button);
				}
			}
		}
	}
	
	private Button createItemButton(String text){
		Button button = null;
		// trim() is called on each entry, so every array element must be non-null.
		if(!TextUtils.isEmpty(text.trim())){
			button = (Button) View.inflate(activity,R.layout.btn_choose_dailog, null);
			button.setText(text);
			button.setOnClickListener(itemClickListener);
		}
		return button;
	}

	public void show() {
		// The decor view only supplies the window token; with MATCH_PARENT size and zero offsets
		// the popup covers the screen.
		popupWindow.showAtLocation(activity.getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
	}
}
