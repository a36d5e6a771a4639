/*
 * Closes the ShipTransportDetails screen through the app session when the reply status is true. A
 * false status passes the data string to onFailure, whose body is empty, and then shows a generic
 * failure toast; a failed request shows nothing.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.app.AppSession;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class ShipTransportResponseHandler extends CustomAsyncResponehandler {

    final ShipTransportDetails details;

    ShipTransportResponseHandler(ShipTransportDetails shipTransportDetails) {
        details = shipTransportDetails;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {

    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.isStatus()) {
            AppSession.getInstance().finishActivity(details);
        } else {
            String msg = (String) response.getPropertyInJson("data");
            onFailure(null, msg);
            details.showToast("请求失败");
        }
    }
}
