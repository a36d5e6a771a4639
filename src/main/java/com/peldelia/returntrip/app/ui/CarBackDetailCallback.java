/*
 * Loads a return-car record into CarDetailBackCarActivity: on a true status the result object
 * becomes activity.returnCarModel and refreshViews redraws the screen. A false status or a failed
 * request shows the loaddatafailed string instead.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.ReturnCarModel;

class CarBackDetailCallback extends CustomAsyncResponehandler {
	final CarDetailBackCarActivity activity;

	CarBackDetailCallback(CarDetailBackCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		activity.showMessageRes(R.string.loaddatafailed);
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			// returnCarModel is set before refreshViews, because the views and this screen's click
			// listeners read it.
			activity.returnCarModel = (ReturnCarModel) responeModel.getResultObject();
			activity.refreshViews();
		} else {
			activity.showMessageRes(R.string.loaddatafailed);
		}
	}
}
