/*
 * Routes the map screen's three toolbar views: publishing opens the publish screen only for users
 * whose check status equals the checked code, otherwise a dialog offers authentication; the other
 * two open the presenter's time and cargo-type pickers.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.CheckStatus;

// 发布、装货时间、货物类型按钮的点击监听
class PublishClickListener implements View.OnClickListener {
	final NearCarMapPresenter3 presenter;

	PublishClickListener(NearCarMapPresenter3 nearCarMapPresenter) {
		presenter = nearCarMapPresenter;
	}

	@Override
	public void onClick(View view) {
		if (view == presenter.activity.btnPublish) {
			if (CheckStatus.CHECKED.code.equals(AppContext.getInstance().getUserInfo().getCheckStatus())) {
				presenter.activity.openActivity(null, PublishGoodsActivity.class);
				presenter.activity.overridePendingTransition(R.anim.activity_enter_top, R.anim.activity_hold);
			} else {
				presenter.activity.showDialogWithListener("需认证通过后才可操作", "暂时不认证", "马上去认证", new AuthPromptClickListener(this));
			}
		} else if (view == presenter.activity.tvCarType) {
			presenter.showTimeDialog();
		} else if (view == presenter.activity.tvCarLength) {
			presenter.showCargoTypeDialog();
		}
	}
}
