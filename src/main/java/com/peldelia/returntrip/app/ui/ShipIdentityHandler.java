/*
 * Loads saved ship identity data for AuthentShipActivity. When the result message is "success",
 * the result data is parsed as ShipIdentityModel and passed to showShipInfo. Transport failures
 * and other messages are ignored silently, so the screen keeps whatever it showed before.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.ShipIdentityModel;
import com.peldelia.returntrip.utils.JsonUtils;

class ShipIdentityHandler extends CustomAsyncResponehandler {
    @Override
    public void onFailure(Throwable throwable, String strMsg) {
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.getResultMessage().equals("success")) {
            ShipIdentityModel model = JsonUtils.parseObject(response.getResultData(), ShipIdentityModel.class);
            activity.showShipInfo(model);
        }
    }

    final AuthentShipActivity activity;
    ShipIdentityHandler(AuthentShipActivity self) {
        this.activity = self;
    }

}
