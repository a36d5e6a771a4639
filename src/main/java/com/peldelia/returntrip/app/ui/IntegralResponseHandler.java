/*
 * Shows the user's points on ScoreActivity, with "分" appended after the number.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.Integral;

class IntegralResponseHandler extends CustomAsyncResponehandler {
	final ScoreActivity activity;

	IntegralResponseHandler(ScoreActivity scoreActivity) {
		this.activity = scoreActivity;
	}

	@Override
	public void onFailure(Throwable error, String msg) {
		activity.showToast(msg);
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			Integral integral = (Integral) responeModel.getResultObject();
			activity.scoreView.setText(integral.getFraction() + "分");
		} else {
			// A false status is routed through onFailure, so both failure paths end in the same
			// toast; a null "data" property becomes the text "null".
			onFailure(null, String.valueOf((Object) responeModel.getPropertyInJson("data")));
		}
	}
}
