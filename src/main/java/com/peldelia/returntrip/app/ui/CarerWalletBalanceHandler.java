/*
 * Fills the wallet label of the confirm-carer screen from a balance reply, parsing the result data
 * into a wallet model.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.MyWalletModel;
import com.peldelia.returntrip.utils.JsonUtils;

class CarerWalletBalanceHandler extends CustomAsyncResponehandler {
    final ConfirmCarerActivity activity;

    CarerWalletBalanceHandler(ConfirmCarerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel model) {
        // A false status or a failed request leaves the label as it was, and no error is shown.
        if (model.isStatus()) {
            MyWalletModel mywallet = JsonUtils.parseObject(model.getResultData(), MyWalletModel.class);
            // Appends whatever getCanUseMoney returns to the prefix, e.g. 120.5 renders as
            // 钱包余额：￥120.5.
            activity.tv_wallet.setText("钱包余额：￥" + mywallet.getCanUseMoney());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
