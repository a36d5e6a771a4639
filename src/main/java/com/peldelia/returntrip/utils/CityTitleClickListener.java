/*
 * Click handler for the picker's left text. When a popupController is present, it toggles the
 * popup and reports level code 4 with an empty id. The label is a fixed string chosen by whether
 * the anchor view's id is tv_start_address.
 */
package com.peldelia.returntrip.utils;

import android.view.View;

import com.peldelia.returntrip.R;

class CityTitleClickListener implements View.OnClickListener {
	final CityPickerHelper picker;
	final View anchor;

	CityTitleClickListener(CityPickerHelper paramCityPickerHelper, View anchor) {
		this.picker = paramCityPickerHelper;
		this.anchor = anchor;
	}

	public void onClick(View paramView) {
		if (this.picker.popupController != null) {
			this.picker.popupController.togglePopup(anchor);
			if (picker.anchorView.getId() == R.id.tv_start_address)
				this.picker.selectListener.onCitySelected(picker.anchorView,4, "出发地", "");
			else
				this.picker.selectListener.onCitySelected(picker.anchorView,4, "目的地", "");
		}
	}
}
