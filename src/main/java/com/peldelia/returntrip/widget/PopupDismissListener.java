/*
 * Click listener that dismisses the PayPasswordPopup's window; the popup sets it on its root view.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class PopupDismissListener implements View.OnClickListener{
	final PayPasswordPopup popup;
	
	PopupDismissListener(PayPasswordPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.popupWindow.dismiss();
	}
}
