/*
 * Click handler for the picker's right-hand text. It toggles the popup for the stored anchor
 * through the picker's popupController, and does nothing when no controller is set.
 */
package com.peldelia.returntrip.utils;

import android.view.View;

class CityPickerCloseListener implements View.OnClickListener {
	
	final CityPickerHelper picker;
	final View anchor;

	CityPickerCloseListener(CityPickerHelper paramCityPickerHelper, View anchor) {
		this.picker = paramCityPickerHelper;
		this.anchor = anchor;
	}

	public void onClick(View paramView) {
		if (picker.popupController != null)
			picker.popupController.togglePopup(anchor);
	}
}
