/*
 * Handles the registration request for RegisterActivity. A loading dialog spans onStart to
 * onFinish, failures toast their message, and a successful response is matched against the user
 * type that was selected.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UserInfoModel;

import java.util.List;

class RegisterResponseHandler2 extends CustomAsyncResponehandler {
	final RegisterActivity activity;

	RegisterResponseHandler2(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onFailure(Throwable arg0, String msg) {
		activity.showToast(msg);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissLoading();
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoading("正在注册，请稍等");
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			// Extras on the launching intent choose the path. With extras, the matched account is
			// added to AppContext's user list and RESULT_OK is returned. Without them, the user is
			// told to log in again.
			if (activity.getIntent().getExtras() != null) {
				List<UserInfoModel> userInfoModels = com.peldelia.returntrip.utils.JsonUtils.parseArray(responeModel.getResultData(), UserInfoModel.class);
				// The first record whose type equals userTypeCode as text becomes userInfo, so
				// code 2 matches "2". If no record matches, userInfo keeps its earlier value and
				// that value is what gets added.
				for (UserInfoModel usm : userInfoModels) {
					if ((activity.userTypeCode + "").equals(usm.getUserType())) {
						activity.userInfo = usm;
						break;
					}
				}
				AppContext.getInstance().getUserList().add(activity.userInfo);
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				activity.showToast("请重新登录");
				activity.finish();
			}
		}
	}
}
