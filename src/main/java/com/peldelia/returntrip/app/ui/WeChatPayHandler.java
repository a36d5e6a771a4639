/*
 * Turns a successful response into a payment request. The JSON result is parsed into WXPayModel,
 * built into a request by RechargeActivity.buildPayReq and sent through the activity's wxApi.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.WXPayModel;

class WeChatPayHandler extends CustomAsyncResponehandler {
	final RechargeActivity activity;

	WeChatPayHandler(RechargeActivity recharge2Activity) {
		this.activity = recharge2Activity;
	}

	@Override
	public void onFailure(Throwable error, String msg) {

	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			WXPayModel payModel = com.peldelia.returntrip.utils.JsonUtils.parseObject(responeModel.getResultData(), WXPayModel.class);
			activity.wxApi.sendReq(activity.buildPayReq(payModel));
		}
	}
}
