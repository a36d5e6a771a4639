/*
 * Callback for loading the shipper's stored qualification record. It replaces the activity's
 * authInfo with the returned record, fills in the current user id when the record has none, and
 * shows it. It then picks a mode. An unchecked or blank check status makes the screen editable and
 * shows the submit button. Any other status makes the three photo views open the uploaded images
 * and hides the button. A failed request only makes the screen editable.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.CheckStatus;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.CargoAuthModel;

/**
 * 载入货主资质回调函数
 */
class ShipperAuthLoadHandler extends CustomAsyncResponehandler {

    final ShipperAuthenticationActivity activity;

    ShipperAuthLoadHandler(ShipperAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.bindClickListeners();
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        // A false status returns before the mode is chosen, so no listeners are bound and the
        // submit button stays as the layout set it.
        if (!responeModel.isStatus()) return;
        // Without a stored record the empty one the screen started with is kept.
        if (responeModel.getResultObject() != null) {
            activity.authInfo = (CargoAuthModel)responeModel.getResultObject();
            if (TextUtils.isEmpty(activity.authInfo.getAppUserId()))
                activity.authInfo.setAppUserId(AppContext.getInstance().getAppUserId2());
            activity.showAuthInfo();
        }
        if(CheckStatus.UNCHECKED.code.equals(activity.authInfo.getCheckStatus()) || TextUtils.isEmpty(activity.authInfo.getCheckStatus())){
            activity.bindClickListeners();
            activity.submitButton.setVisibility(View.VISIBLE);
        }else{
            activity.userPicView.setOnClickListener(new AuthMyPhotoClickListener(this));
            activity.idFrontView.setOnClickListener(new AuthIdCardPositiveClickListener(this));
            activity.idBackView.setOnClickListener(new AuthIdCardReverseClickListener(this));
            activity.submitButton.setVisibility(View.GONE);
        }
    }
}
