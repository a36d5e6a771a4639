/*
 * Loads saved vehicle identity data. When the result message is "success", the result data is
 * parsed as CarIdInfoModel and passed to fillAuthentInfo on the authentication screen. Other
 * results and transport failures are ignored, so the form keeps what it already shows.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.CarIdInfoModel;
import com.peldelia.returntrip.utils.JsonUtils;

class CarIdInfoHandler extends CustomAsyncResponehandler {
    @Override
    public void onFailure(Throwable throwable, String strMsg) {
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.getResultMessage().equals("success")) {
            CarIdInfoModel model = JsonUtils.parseObject(response.getResultData(), CarIdInfoModel.class);
            activity.fillAuthentInfo(model);
        }
    }

    final AuthentActivity activity;
    CarIdInfoHandler(AuthentActivity self) {
        this.activity = self;
    }

}
