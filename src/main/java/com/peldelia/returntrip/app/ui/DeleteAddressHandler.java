/*
 * Handles the delete-address response. A false status goes to onFailure, which shows a generic
 * failure toast and drops the server message. On success it shows a toast, sets the result and
 * finishes AddressEditedActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class DeleteAddressHandler extends CustomAsyncResponehandler {
    @Override
    public void onFailure(Throwable throwable, String strMsg) {
        activity.showToast("删除失败");
    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (!response.isStatus()) {
            onFailure(null, response.getResultMessage());
            return;
        }
        activity.showToast("已经删除该常用地址");
        // The result is set before finish so that the calling screen receives RESULT_OK with the
        // close.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    final AddressEditedActivity activity;
    DeleteAddressHandler(AddressEditedActivity self) {
        this.activity = self;
    }
}
