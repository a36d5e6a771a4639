/*
 * Verifies the identity number entered on ResetPaymentpwd against the server's record, parsed from
 * JSON into CarIdInfoModel. Only a result message of exactly "success" proceeds. A match opens
 * SetPwdActivity with the card number, real name, set-password type and auth type, and a mismatch
 * shows a toast.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.CarIdInfoModel;
import com.peldelia.returntrip.utils.JsonUtils;

class PaymentPwdIdCardHandler extends CustomAsyncResponehandler {

	final ResetPaymentpwd activity;

	PaymentPwdIdCardHandler(ResetPaymentpwd resetPaymentpwd) {
		this.activity = resetPaymentpwd;
	}

	@Override
	public void onFailure(Throwable error, String arg1) {
		activity.showToast("身份验证失败，请稍后重试");
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		// Any other message ends silently, and getResultMessage must not return null or equals
		// throws.
		if(responeModel.getResultMessage().equals("success")){
			CarIdInfoModel carIdInfoModel = JsonUtils.parseObject(responeModel.getResultData(),CarIdInfoModel.class);
			if(activity.cardNumber.equals(carIdInfoModel.getIdCardNo())){//验证身份证和服务器返回身份证信息是否一致
				Bundle data= new Bundle();
				data.putString("userCardNumber", activity.cardNumber);
				data.putString("userName", carIdInfoModel.getRealName());
				data.putString("setpwdtype", activity.setPwdType);
				data.putInt("type", activity.authType);
				activity.openActivity(data, SetPwdActivity.class);

			}else {
				activity.showToast("与认证身份不一致");
			}
		}
	}
}
