/*
 * Contract that CityPickerHelper implements so its popup views can be bound, given the window, the
 * content view and the anchor.
 */
package com.peldelia.returntrip.utils;

import android.view.View;
import android.widget.PopupWindow;

public abstract interface PopupViewBinder {
	
	public abstract void bindPopupViews(PopupWindow paramPopupWindow,
			View paramView1, View paramView2);
	
}
