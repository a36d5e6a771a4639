/*
 * Handles the login reply for WellComeActivity. When the status is true, it stores the parsed user
 * list, clears the single user, records the screen size in AppConfig and opens
 * ChooseStatusActivity with request code 100. When the status is false or the request fails, it
 * installs a placeholder user of type "5" with UNCHECKED status, shows the login-failed toast and
 * calls openMainWhenReady. onFinish hides the loading indicator whatever the outcome.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.enums.CheckStatus;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UserInfoModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.List;

class LoginResponseHandler extends CustomAsyncResponehandler {
    final WellComeActivity activity;

    LoginResponseHandler(WellComeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Throwable error, String content) {
        activity.showToast(activity.getString(R.string.login_fail));
        // The placeholder user lets the app carry on without a login. This path also blanks the
        // nickname; the false-status branch below does not.
        UserInfoModel userInfoModel = new UserInfoModel();
        userInfoModel.setUserType("5");
        userInfoModel.setCheckStatus(CheckStatus.UNCHECKED.code);
        userInfoModel.setPhoto("");
        userInfoModel.setNickName("");
        AppContext.getInstance().setUserInfo(userInfoModel);
        activity.openMainWhenReady();
    }

    @Override
    public void onFinish() {
        activity.dismissLoading();
        super.onFinish();
    }

    @Override
    public void onSuccess(ResponeModel result) {
        if (result.isStatus()) {
            List<UserInfoModel> models = JsonUtils.parseArray(
                    result.getResultData(), UserInfoModel.class);
            AppContext.getInstance().setUserList(models);
            // Any earlier single user is dropped, and only the parsed list stays in AppContext.
            AppContext.getInstance().setUserInfo(null);
            // The screen size is captured before the next screen opens and goes into the global
            // statics, which default to 0.
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            AppConfig.screenWidth = dm.widthPixels;
            AppConfig.screenHeight = dm.heightPixels;
            Intent intent = new Intent(activity, ChooseStatusActivity.class);
            activity.startActivityForResult(intent, 100);
        } else {
            UserInfoModel userInfoModel = new UserInfoModel();
            userInfoModel.setUserType("5");
            userInfoModel.setCheckStatus(CheckStatus.UNCHECKED.code);
            userInfoModel.setPhoto("");
            AppContext.getInstance().setUserInfo(userInfoModel);
            activity.showToast(activity.getString(R.string.login_fail));
            activity.openMainWhenReady();
        }

    }
}
