/*
 * Callback contract for binding a popup window's views, given the window and two views.
 */
package com.peldelia.returntrip.utils;

import android.view.View;
import android.widget.PopupWindow;

public abstract interface PopupActionListener {
	
	public abstract void bindPopup(PopupWindow paramPopupWindow,
			View paramView1, View paramView2);
	
}
