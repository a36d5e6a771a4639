/*
 * Hands the ship detail fetched for SendShipActivity to setShipDetail when the reply status is
 * true. A false status or a failed request leaves the activity unchanged.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.ShipDetailModel;

class SendShipDetailResponseHandler extends
        CustomAsyncResponehandler {

    final SendShipActivity activity;

    SendShipDetailResponseHandler(SendShipActivity sendShipActivity) {
        activity = sendShipActivity;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {

    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.isStatus()) {
            // The result object is cast to ShipDetailModel, so a result of any other type throws
            // ClassCastException.
            ShipDetailModel result = (ShipDetailModel) response
                    .getResultObject();
            activity.setShipDetail(result);
        }
    }
}
