package com.peldelia.returntrip.utils;

import android.view.View;
import android.widget.AdapterView;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final CityPickerHelper picker;
	final View anchor;

	AreaItemClickListener(CityPickerHelper helper, View anchor) {
		this.picker = helper;
		this.anchor = anchor;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The row after the last area is "全市" (see BackCarCityAdapter); it has no area id.
		if (paramInt == picker.cities.size()) {
			picker.selectListener.onCitySelected(picker.anchorView, 3, "全市", "");
		} else {
			picker.selectListener.onCitySelected(picker.anchorView, 3, picker.cities.get(paramInt).getArea_name(),
					String.valueOf(picker.cities.get(paramInt).getArea_id()));
		}
		// Level 3 is the last one: the popup closes.
		if (picker.popupController != null)
			picker.popupController.togglePopup(anchor);
	}
}
