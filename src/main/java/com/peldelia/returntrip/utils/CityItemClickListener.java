/*
 * Handles a tap in the city grid. It records the city name and shows province plus city in the
 * title. It then reports the choice to the picker's listener with level code 2 and the city id as
 * text, and starts loading that city's areas.
 */
package com.peldelia.returntrip.utils;

import android.view.View;
import android.widget.AdapterView;

import com.peldelia.returntrip.model.other.DBCityModel;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityPickerHelper picker;
	final View anchor;

	CityItemClickListener(CityPickerHelper helper, View anchor) {
		this.picker = helper;
		this.anchor = anchor;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {

		// paramInt indexes picker.cities, which holds the city rows stored by CityResponseHandler.
		picker.selectedCity = (picker.cities.get(paramInt))
				.getCity_name();
		picker.titleText.setText(picker.selectedProvince
				+ picker.selectedCity);
		picker.selectListener.onCitySelected(picker.anchorView,2, ((DBCityModel) picker.cities
				.get(paramInt)).getCity_name(), String
				.valueOf(((DBCityModel) picker.cities.get(paramInt))
						.getCity_id()));
		// This call must stay last: loadAreas clears picker.cities, and the lines above read the
		// tapped row from it.
		picker.loadAreas(((DBCityModel) picker.cities.get(paramInt))
				.getCity_id(), anchor);

	}
}
