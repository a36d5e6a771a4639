/*
 * Handles a request response for CarTransportDetails: a true status unregisters the screen from
 * AppSession. A failed request shows its content as a toast, falling back to "请求失败" when the
 * content is null.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class TransportDetailCallback extends CustomAsyncResponehandler {
	final CarTransportDetails details;

	TransportDetailCallback(CarTransportDetails details) {
		this.details = details;
	}

	@Override
	public void onFailure(Throwable error, String content) {
		details.showToast(content != null ? content : "请求失败");
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			AppSession.getInstance().unregister(details);
		} else {
			// A false status passes the "data" property to onFailure, which shows it as a
			// toast.
			onFailure(null, (String) responeModel.getPropertyInJson("data"));
		}
	}
}
