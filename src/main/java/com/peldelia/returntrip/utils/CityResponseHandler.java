/*
 * Callback for the per-province city query from CityPickerHelper.loadCities. It stores the rows in
 * the picker and switches to the city grid. It then installs a new adapter for the rows or, when
 * the result is null or empty, toggles the popup through popupController. The failure and finish
 * callbacks are empty, so a failed query leaves the province grid on screen.
 */
package com.peldelia.returntrip.utils;

import android.view.View;

import com.peldelia.returntrip.app.adapter.BackCarCityAdapter;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DBCityModel;

import java.util.List;

/**
 * 城市响应处理
 */
class CityResponseHandler extends CustomAsyncResponehandler {
	final CityPickerHelper picker;
	final View anchor;

	CityResponseHandler(CityPickerHelper cityPickerHelper, View anchor) {
		this.picker = cityPickerHelper;
		this.anchor = anchor;
	}

	public void onFailure(Throwable paramThrowable, String paramString) {
		
	}
	
	public void onFinish() {
	}

	public void onSuccess(ResponeModel paramResponeModel) {
		picker.cities = (List<DBCityModel>) paramResponeModel.getResultObject();
		// The grids are switched before the empty check, so an empty result still hides the
		// province grid before the popup is toggled.
		picker.provinceGrid.setVisibility(View.GONE);
		picker.cityGrid.setVisibility(View.VISIBLE);
		picker.areaGrid.setVisibility(View.GONE);

		if ((picker.cities == null) || (picker.cities.size() <= 0)) {
			if (picker.popupController != null)
				picker.popupController.togglePopup(anchor);
			return;
		} 
		picker.adapter = new BackCarCityAdapter(picker.context, picker.cities, 1);

		picker.cityGrid.setAdapter(picker.adapter);
		return;
	}
}
