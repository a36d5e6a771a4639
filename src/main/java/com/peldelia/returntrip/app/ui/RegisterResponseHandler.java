/*
 * Handles role registration for ChooseStatusActivity. A loading message shows on start and is
 * dismissed on finish, and errors are toasted. On success the returned user list is stored in
 * AppContext, the activity refreshes its roles and the last tap is replayed.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.List;

class RegisterResponseHandler extends CustomAsyncResponehandler {
	final ChooseStatusActivity activity;

	RegisterResponseHandler(ChooseStatusActivity chooseactivity1) {
		activity = chooseactivity1;
	}

	public void onFailure(Throwable throwable, String s) {
		activity.showToast(s);
	}

	public void onFinish() {
		super.onFinish();
		activity.dismissLoading();
	}

	public void onStart() {
		super.onStart();
		activity.showLoading("\u6B63\u5728\u6CE8\u518C\u8EAB\u4EFD\uff0C\u8BF7\u7A0D\u7B49");
	}

	public void onSuccess(ResponeModel responemodel) {
		if (responemodel.isStatus()) {
			List list = JsonUtils.parseArray(responemodel.getResultData(), UserInfoModel.class);
			AppContext.getInstance().setUserList(list);
			activity.showUserTypes();
			// Clicking selectedView again reruns the selection logic with the refreshed users, so
			// the user does not need to tap the role a second time.
			activity.selectedView.performClick();
		}
	}
}
