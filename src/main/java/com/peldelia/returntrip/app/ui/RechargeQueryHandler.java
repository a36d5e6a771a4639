/*
 * Passes the payment data from a successful recharge response straight to the activity's
 * payHelper.pay; transport failures toast their message.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class RechargeQueryHandler extends CustomAsyncResponehandler {
	final RechargeActivity activity;

	RechargeQueryHandler(RechargeActivity recharge2Activity) {
		this.activity = recharge2Activity;
	}

	@Override
	public void onFailure(Throwable error, String msg) {
		activity.showToast(msg);
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			activity.payHelper.pay(responeModel.getResultData());
		}
	}
}
