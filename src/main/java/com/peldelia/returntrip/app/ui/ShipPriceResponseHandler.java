/*
 * Handles the reply to a ship price offer. A true status shows a toast and opens MainActivity with
 * action 3; a false status toasts the server's result message.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class ShipPriceResponseHandler extends CustomAsyncResponehandler {

    final OfferShipActivity activity;

    ShipPriceResponseHandler(OfferShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel result) {
        if (result.isStatus()) {
            activity.showToast("报价成功");
            Bundle b = new Bundle();
            b.putInt("action", 3);
            activity.openActivity(b, MainActivity.class);
        } else {
            activity.showToast(result.getResultMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // One exact failure content opens showSetDefaultShipDialog; any other content, null
        // included, is shown as a toast.
        if ("默认船只不存在".equals(content)) {
            activity.showSetDefaultShipDialog();
        } else {
            activity.showToast(content);
        }
    }
}
