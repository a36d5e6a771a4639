/*
 * Callback for the area query that CityPickerHelper.loadAreas starts. It writes the returned rows
 * into the picker's shared cities list. When rows arrive, it switches the popup to the area grid
 * with a fresh adapter. On failure or an empty result, it toggles the popup through
 * popupController, using the anchor captured when the request was made.
 */
package com.peldelia.returntrip.utils;

import android.view.View;

import com.peldelia.returntrip.app.adapter.BackCarCityAdapter;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DBCityModel;

import java.util.List;

/**
 * 区县响应处理
 */
class AreaResponseHandler extends CustomAsyncResponehandler {
	final CityPickerHelper picker;
	final View anchor;
	
	AreaResponseHandler(CityPickerHelper cityPickerHelper,View anchor) {
		this.picker = cityPickerHelper;
		this.anchor = anchor;
	}

	public void onFailure(Throwable paramThrowable, String paramString) {
		if (picker.popupController != null)
			picker.popupController.togglePopup(anchor);
	}

	public void onSuccess(ResponeModel paramResponeModel) {
		// This replaces picker.cities, so AreaItemClickListener's positions now index these area
		// rows.
		picker.cities = (List<DBCityModel>) paramResponeModel.getResultObject();
		if ((picker.cities != null) && (picker.cities.size() > 0)) {
			picker.provinceGrid.setVisibility(View.GONE);
			picker.cityGrid.setVisibility(View.GONE);
			picker.areaGrid.setVisibility(View.VISIBLE);
			picker.adapter = new BackCarCityAdapter(picker.context, picker.cities, 2);
			picker.areaGrid.setAdapter(picker.adapter);
			// The early return keeps the popup open so the user can pick an area.
			return;
		}
		if (picker.popupController != null)
			picker.popupController.togglePopup(anchor);
	}
}
