/*
 * Parses the ship detail reply into a ReturnShipModel, stores it in the activity's returnShip and
 * then shows it; the confirm, grade, history and recommend listeners read that field. A false
 * status changes nothing, and a failed request opens the activity's login dialog with the error
 * message.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.ReturnShipModel;
import com.peldelia.returntrip.utils.JsonUtils;

class ShipDetailResponseHandler2 extends CustomAsyncResponehandler {

    final ShipDetailActivity activity;

    ShipDetailResponseHandler2(ShipDetailActivity shipDetailActivity) {
        activity = shipDetailActivity;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {
        activity.showLoginDialog(errMsg);
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.isStatus()) {
            activity.returnShip = JsonUtils.parseObject(response.getResultData(),ReturnShipModel.class);
            activity.showShipDetail(activity.returnShip);
        }
    }
}
