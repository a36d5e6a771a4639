/*
 * Click handler that dismisses the owner's popup window when the owner's visible flag is true, and
 * otherwise does nothing.
 */
package com.peldelia.returntrip.utils;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
	final PopupHelper owner;

	PopupCloseClickListener(PopupHelper paramPopupHelper) {
		this.owner = paramPopupHelper;
	}

	public void onClick(View paramView) {
		if (this.owner.visible)
			this.owner.popupWindow.dismiss();
	}
}
