/*
 * Saves the wallet sent by the server onto the OfferActivity and writes its usable balance into
 * the money text. PayButtonClickListener and PaymentPwdResetClickListener read that stored wallet.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MyWalletModel;
import com.peldelia.returntrip.utils.JsonUtils;

class WalletBalanceHandler extends CustomAsyncResponehandler {
    final OfferActivity activity;

    WalletBalanceHandler(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        // Only a result message of exactly "success" updates anything; failures leave the earlier
        // values in place.
        if (responeModel.getResultMessage().equals("success")) {
            activity.wallet = JsonUtils.parseObject(responeModel.getResultData(),
                    MyWalletModel.class);
            activity.myMoneyText.setText("钱包余额： ￥" + activity.wallet.getCanUseMoney() + "元");
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
