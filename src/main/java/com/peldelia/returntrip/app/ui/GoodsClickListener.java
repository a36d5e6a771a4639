/*
 * Routes clicks on the goods map's publish button and two filter views, telling them apart by view
 * identity. Publishing opens the publish screen only for users whose check status equals the
 * CHECKED code. Other users get a dialog whose listener leads to authentication.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.CheckStatus;

class GoodsClickListener implements View.OnClickListener{
    final NearGoodsMapPresenter presenter;
    GoodsClickListener(NearGoodsMapPresenter p){
        this.presenter =p;
    }
    @Override
    public void onClick(View v) {
        if (v == presenter.activity.btnPublish) {
            if (CheckStatus.CHECKED.code.equals(AppContext.getInstance().getUserInfo().getCheckStatus())) {
                presenter.activity.openActivity(null, PublishGoodsActivity.class);
                presenter.activity.overridePendingTransition(R.anim.activity_enter_top, R.anim.activity_hold);
            } else {
                presenter.activity.showDialogWithListener("需认证通过后才可操作", "暂时不认证", "马上去认证", new GoodsAuthClickListener(this));
            }
        } else if (v == presenter.activity.tvCarType) {
            // In goods mode the first filter view holds the pickup date, so it opens the date
            // picker.
            presenter.showDatePicker();
        } else if (v == presenter.activity.tvCarLength) {
            presenter.showCarTypePicker();
        }
    }
}
