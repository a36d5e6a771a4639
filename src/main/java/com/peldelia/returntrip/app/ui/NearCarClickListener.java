/*
 * Routes clicks on the car map's publish button and two filter views, compared by view identity.
 * Publishing requires a check status equal to the CHECKED code. Otherwise a dialog is shown with
 * ShipperAuthClickListener, which opens authentication. The two filter views open the car type and
 * car length pickers.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.CheckStatus;

class NearCarClickListener implements View.OnClickListener {
    final NearCarMapPresenter2 presenter;
    NearCarClickListener(NearCarMapPresenter2 p){
        this.presenter =p;
    }
    @Override
    public void onClick(View v) {
        if (v == presenter.activity.btnPublish) {
            if (CheckStatus.CHECKED.code.equals(AppContext.getInstance().getUserInfo().getCheckStatus())) {
                presenter.activity.openActivity(null, PublishGoodsActivity.class);
                presenter.activity.overridePendingTransition(R.anim.activity_enter_top, R.anim.activity_hold);
            } else {
                presenter.activity.showDialogWithListener("需认证通过后才可操作", "暂时不认证", "马上去认证", new ShipperAuthClickListener(this));
            }
        } else if (v == presenter.activity.tvCarType) {
            presenter.showCarTypePicker();
        } else if (v == presenter.activity.tvCarLength) {
            presenter.showCarLengthPicker();
        }
    }
}
