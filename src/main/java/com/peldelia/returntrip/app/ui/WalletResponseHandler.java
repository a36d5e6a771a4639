/*
 * Fills the wallet screen's three money labels from the server reply, and sends the user to set a
 * payment password when the reply's flag asks for it.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MyWalletModel;
import com.peldelia.returntrip.utils.JsonUtils;

class WalletResponseHandler extends CustomAsyncResponehandler {

    final MyWalletAtivity activity;

    WalletResponseHandler(MyWalletAtivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.getResultMessage().equals("success")) {
            // The parsed model is kept on the activity, replacing any earlier one.
            activity.walletModel = JsonUtils.parseObject(response.getResultData(), MyWalletModel.class);
            // With flag "2" the screen is finished and the reset screen opened with setpwdtype
            // "2"; finish does not end this method, so the labels below are still set.
            if ("2".equals(activity.walletModel.getPayPwdFlag())) {
                activity.finish();
                Bundle bundle = new Bundle();
                bundle.putString("setpwdtype", "2");
                activity.openActivity(bundle, ResetPaymentpwd.class);
            }
            // Each label shows the raw value after a ￥ prefix, with no number formatting.
            activity.tvMyMoney.setText("￥" + activity.walletModel.getCanUseAndFreezeMoney());
            activity.tvFreezeMoney.setText("￥" + activity.walletModel.getFreezeMoney());
            activity.tvCanUseMoney.setText("￥" + activity.walletModel.getCanUseMoney());
        }
    }

    @Override
    public void onFailure(Throwable error, String msg) {
    }
    
}
