/*
 * Handles the set-password reply for SetPwdActivity. On success it shows a toast, closes this
 * activity and any ResetPaymentpwd screens, and then acts on pwdType: 0 opens the wallet, 1
 * broadcasts "Refresh", and other values do nothing more. A failed request or a non-"success"
 * message clears the entered digits and shows a toast so the user can type again.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class SetPwdResponseHandler extends CustomAsyncResponehandler {

    final SetPwdActivity activity;

    SetPwdResponseHandler(SetPwdActivity setPwdActivity) {
        activity = setPwdActivity;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {
        activity.pwdView.clearPassword();
        activity.showToast(errMsg);
    }

    @Override
    public void onSuccess(ResponeModel response) {
        String code = response.getResultMessage();
        if (code.equals("success")) {
            activity.showToast("设置成功");
            activity.finish();
            // Closing by class through the app session also removes ResetPaymentpwd screens opened
            // earlier in the flow.
            AppSession.getInstance().finishActivityClass(ResetPaymentpwd.class);
            if (activity.pwdType == 0) {
                activity.openActivity(null, MyWalletAtivity.class);
            } else if (activity.pwdType == 1) {
                activity.sendBroadcast(new Intent("Refresh"));
            }
        } else {
            activity.pwdView.clearPassword();
            activity.showToast(response.getResultMessage());
        }
    }

}
