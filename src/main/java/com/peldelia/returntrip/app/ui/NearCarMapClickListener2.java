/*
 * Dispatches clicks from the map screen's controls by comparing the clicked view with the
 * activity's publish button and its two filter labels.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.CheckStatus;

/**
 * NearCarMapActivity相关组件实现
 */
class NearCarMapClickListener2 implements View.OnClickListener {

    final NearCarMapPresenter presenter;

    NearCarMapClickListener2(NearCarMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (view == presenter.activity.btnPublish) {
            String checkStatus = AppContext.getInstance().getUserInfo().getCheckStatus();
            // Only a user whose check status equals the CHECKED code may publish; any other
            // status, null included, gets a dialog whose confirm button opens authentication.
            if (CheckStatus.CHECKED.code.equals(checkStatus)) {
                presenter.activity.openActivity(null, PublishGoodsBySeaActivity.class);
                // 指定动画
                presenter.activity.overridePendingTransition(R.anim.activity_enter_top, R.anim.activity_hold);
                return;
            } else {
                presenter.activity.showDialogWithListener("需认证通过后才可操作", "暂时不认证", "马上去认证",
                                                          new AuthenticationClickListener2(this));
                return;
            }
        }
        if (view == presenter.activity.tvCarType) {
            // tvCarType opens the ship-type picker and tvCarLength the distance picker; a choice
            // in either triggers a new nearby query.
            presenter.showShipTypePicker();
        } else if (view == presenter.activity.tvCarLength) {
            presenter.showDistancePicker();
        }
    }
    
}
