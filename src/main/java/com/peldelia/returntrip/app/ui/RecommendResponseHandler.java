/*
 * Reports the outcome of the recommend request for RecommendActivity. Success opens a popup naming
 * the recipient role; an unsuccessful status toasts the server's "data" property.
 */
package com.peldelia.returntrip.app.ui;

import android.widget.Toast;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.widget.HintPopup;

class RecommendResponseHandler extends CustomAsyncResponehandler {
	final RecommendActivity activity;

	RecommendResponseHandler(RecommendActivity recommendActivity) {
		this.activity = recommendActivity;
	}

	@Override
	public void onFailure(Throwable arg0, String arg1) {
		Toast.makeText(activity, arg1, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			HintPopup dialog = new HintPopup(activity);
			// waybillType "1" names 车主 (vehicle owner) and anything else 船主 (ship owner), the same
			// split PublishRecommendClickListener uses.
			String roleName = "1".equals(activity.waybillType) ? "车主" : "船主";
			dialog.setTitle("推送成功").setContent("已将货源推送给" + roleName);
			dialog.show(new DismissDialogClickListener(this, dialog));
		} else {
			// The cast needs "data" to be a String; any other type throws ClassCastException.
			Toast.makeText(activity, (String) responeModel.getPropertyInJson("data"), Toast.LENGTH_SHORT).show();
		}
	}
}
