/*
 * Handles the server reply to a password reset started by ModifyPasswordClickListener. On success,
 * it clears the session and the saved password and phone number, then opens the login screen.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.utils.UserPrefs;

class ModifyPasswordResponseHandler extends CustomAsyncResponehandler {
    final ModifyPasswordClickListener owner;

    ModifyPasswordResponseHandler(ModifyPasswordClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        // Any request failure shows a network retry message.
        owner.activity.showToast("修改密码失败，请检查网络后重试");
    }

    @Override
    public void onSuccess(ResponeModel response) {
        // A false status shows no message and leaves the user on the screen with the session
        // intact.
        if (response.isStatus()) {
            owner.activity.showToast("修改密码成功，请重新登录");
            // clear the stored credentials and send the user back to login
            AppSession.getInstance().clearSession();
            UserPrefs.getInstance(owner.activity).setPassword("");
            UserPrefs.getInstance(owner.activity).setPhoneNumber("");
            owner.activity.openActivity(null, LoginActivity.class);
        }
    }
}
