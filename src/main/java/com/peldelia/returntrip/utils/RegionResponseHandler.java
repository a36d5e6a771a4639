/*
 * Callback for the top-level query that showPicker starts. It stores the rows in the picker and
 * refreshes any existing adapter. It then asks popupController to show the city popup for this
 * picker and toggles it. onFailure is empty, so a failed query shows no popup.
 */
package com.peldelia.returntrip.utils;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.DBCityModel;

import java.util.List;

/**
 * 地区响应处理
 */
class RegionResponseHandler extends CustomAsyncResponehandler {
	final CityPickerHelper picker;
	final View anchor;
	
	RegionResponseHandler(CityPickerHelper paramCityPickerHelper, View anchor) {
		this.picker = paramCityPickerHelper;
		this.anchor = anchor;
	}

	public void onFailure(Throwable paramThrowable, String paramString) {
		
	}

	public void onSuccess(ResponeModel paramResponeModel) {
		this.picker.cities = (List<DBCityModel>) paramResponeModel.getResultObject();
		if (this.picker.adapter != null)
			this.picker.adapter.notifyDataSetChanged();
		// Relies on popupController, which showPicker sets before it starts the query.
		this.picker.popupController.showCityPopup(this.picker.context, this.picker, anchor);
		this.picker.popupController.togglePopup(anchor);
	}
}
