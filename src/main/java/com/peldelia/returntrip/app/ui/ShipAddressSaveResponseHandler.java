/*
 * Handles the save-address reply: a true status shows a success toast and returns the activity's
 * result, a false status shows the failure string, and a failed request shows its error message.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class ShipAddressSaveResponseHandler extends
        CustomAsyncResponehandler {

    final ShipAddressActivity activity;

    ShipAddressSaveResponseHandler(ShipAddressActivity shipAddressActivity) {
        activity = shipAddressActivity;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {
        activity.showToast(errMsg);
    }

    @Override
    public void onFinish() {
        // The loading view is dismissed in onFinish, not in the success or failure handlers.
        activity.dismissLoading();
        super.onFinish();
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (response.isStatus()) {
            activity.showToast(activity.getString(R.string.addaddress_success));

            activity.returnResult();
        } else {
            activity.showToast(activity.getString(R.string.addaddress_failed));
        }
    }

}
