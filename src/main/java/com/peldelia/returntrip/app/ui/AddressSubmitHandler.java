/*
 * Handles the response to an address submit from AddressSendReceiveActivity. A true status shows
 * the success string and calls returnResult, and a false status shows the failure string. A
 * transport failure toasts the raw message. onFinish hides the loading view before the base class
 * finishes its own work.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class AddressSubmitHandler extends CustomAsyncResponehandler {
    @Override
    public void onFailure(Throwable throwable, String strMsg) {
        activity.showToast(strMsg);
    }

    @Override
    public void onFinish() {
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

    final AddressSendReceiveActivity activity;
    AddressSubmitHandler(AddressSendReceiveActivity self) {
        this.activity = self;
    }
}
