/*
 * Stores the wallet sent by the server on the OfferShipActivity and shows its usable balance in
 * the money text. The pay and password-reset listeners later read that stored wallet.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MyWalletModel;
import com.peldelia.returntrip.utils.JsonUtils;

class OfferShipWalletHandler extends CustomAsyncResponehandler {
    final OfferShipActivity activity;

    OfferShipWalletHandler(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        // Only a result message of exactly "success" updates anything.
        if (responeModel.getResultMessage().equals("success")) {
            activity.wallet = JsonUtils.parseObject(responeModel.getResultData(), MyWalletModel.class);
            activity.myMoneyText.setText("钱包余额： ￥" + activity.wallet.getCanUseMoney() + "元");
        }
    }

    /**
     * Failures are swallowed, so any earlier wallet and balance text stay in place.
     */
    @Override
    public void onFailure(Throwable error, String content) {
    }
}
