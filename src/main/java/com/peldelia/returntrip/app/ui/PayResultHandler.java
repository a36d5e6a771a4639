/*
 * Parses the JSON result of a successful response into PayResultModel. Its pay type and order
 * number then go to RechargeActivity.startPay.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.PayResultModel;
import com.peldelia.returntrip.utils.JsonUtils;

class PayResultHandler extends CustomAsyncResponehandler {
	final RechargeActivity activity;

	PayResultHandler(RechargeActivity recharge2Activity) {
		this.activity = recharge2Activity;
	}

	@Override
	public void onFailure(Throwable error, String msg) {

	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			PayResultModel resultModel = JsonUtils.parseObject(responeModel.getResultData(), PayResultModel.class);

			activity.startPay(resultModel.getPayType(), resultModel.getOrderNumber());
		}
	}
}
