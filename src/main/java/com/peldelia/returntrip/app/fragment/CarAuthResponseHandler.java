/*
 * Handles the car authentication reply for MineFragment. On a "success" result message the result
 * data is parsed as a CarIdInfoModel; a failure changes nothing.
 */
package com.peldelia.returntrip.app.fragment;

import android.text.TextUtils;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.CarIdInfoModel;
import com.peldelia.returntrip.utils.JsonUtils;

class CarAuthResponseHandler extends CustomAsyncResponehandler {
    final MineFragment fragment;

    CarAuthResponseHandler(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onFailure(Throwable throwable, String s) {
    }

    public void onSuccess(ResponeModel model) {
        if (model.getResultMessage().equals("success")) {
            CarIdInfoModel info = JsonUtils.parseObject(model.getResultData(), CarIdInfoModel.class);
            // A null or empty check status is skipped, so the status already cached on the shared
            // user info stays and the fragment isn't redrawn.
            if (!TextUtils.isEmpty(info.getCheckStatus())) {
                AppContext.getInstance().getUserInfo().setCheckStatus(info.getCheckStatus());
                fragment.refreshUserInfo();
            }
        }
    }
}
