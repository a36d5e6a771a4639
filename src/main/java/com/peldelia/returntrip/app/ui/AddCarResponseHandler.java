/*
 * Handles the add-car request result: a "success" message shows a toast, broadcasts an
 * "AddCarActivity" intent and closes the screen; any other message is shown as a toast.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class AddCarResponseHandler extends CustomAsyncResponehandler {
	final AddCarActivity activity;

	AddCarResponseHandler(AddCarActivity addCarActivity) {
		activity = addCarActivity;
	}

	@Override
	public void onFailure(Throwable error, String msg) {
		activity.showToast("请求失败" + msg);
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		// The match is exact and case-sensitive.
		if (responeModel.getResultMessage().equals("success")) {
			activity.showToast("提交完成");
			activity.sendBroadcast(new Intent("AddCarActivity"));
			activity.finish();
		} else {
			activity.showToast(responeModel.getResultMessage());
		}
	}
}
