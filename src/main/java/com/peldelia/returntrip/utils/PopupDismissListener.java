/*
 * When the popup is dismissed, it restores the owner's window alpha to fully opaque. The owner's
 * context must be an Activity for the cast.
 */
package com.peldelia.returntrip.utils;

import android.app.Activity;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final PopupHelper owner;

	PopupDismissListener(PopupHelper paramPopupHelper) {
		this.owner = paramPopupHelper;
	}

	public void onDismiss() {
		this.owner.setWindowAlpha(1.0F, (Activity) this.owner.context);
	}
}
