/*
 * Handles the response to the quote-cancel request made from CarTransportDetails, toasting the
 * outcome.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class CancelQuoteCallback extends CustomAsyncResponehandler {
	final CarTransportDetails details;

	CancelQuoteCallback(CarTransportDetails details) {
		this.details = details;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		details.showToast("请求失败");
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		// On a true status the screen is unregistered from AppSession and a broadcast with the
		// action "WaitSureOrderFragment" tells receivers registered for it, before a toast
		// confirms the cancel.
		if (responeModel.isStatus()) {
			AppSession.getInstance().unregister(details);
			details.sendBroadcast(new Intent("WaitSureOrderFragment"));
			details.showToast("已取消报价");
		} else {
			onFailure(null, (String) responeModel.getPropertyInJson("data"));
			details.showToast("请求失败");
		}
	}
}
