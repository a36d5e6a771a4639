/*
 * Handles a tap in the province grid. It stores the province name and puts it in the title. It
 * then reports the choice to the listener with level code 1 and the id as text, and loads that
 * province's cities.
 */
package com.peldelia.returntrip.utils;

import android.view.View;
import android.widget.AdapterView;

import com.peldelia.returntrip.model.other.DBCityModel;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	final CityPickerHelper picker;
	final View anchor;

	ProvinceItemClickListener(CityPickerHelper helper, View anchor) {
		this.picker = helper;
		this.anchor = anchor;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {

		this.picker.selectedProvince = ((DBCityModel) this.picker.cities
				.get(paramInt)).getCity_name();
		this.picker.titleText.setText(this.picker.selectedProvince);
		this.picker.selectListener.onCitySelected(picker.anchorView,1, ((DBCityModel) this.picker.cities.get(paramInt)).getCity_name(),
				String.valueOf(((DBCityModel) this.picker.cities.get(paramInt)).getCity_id()));
		// This call must stay last: loadCities clears picker.cities, and the lines above index it
		// by the tapped position.
		this.picker.loadCities(((DBCityModel) this.picker.cities.get(paramInt)).getCity_id(), anchor);
	}
}
