/*
 * Click handler that dismisses the owner's popup window, but only while the owner's visible flag
 * is set.
 */
package com.peldelia.returntrip.utils;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {

	final PopupHelper owner;

	PopupCancelClickListener(PopupHelper paramPopupHelper) {
		this.owner = paramPopupHelper;
	}

	public void onClick(View paramView) {
		if (this.owner.visible)
			this.owner.popupWindow.dismiss();
	}
}
