/*
 * Handles the send-car reply: the result message "success" shows a success toast and closes
 * SendCarActivity, and any other message sends the response's data string through onFailure, which
 * shows it as a toast.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class SendCarResponseHandler extends CustomAsyncResponehandler {

    final SendCarActivity activity;

    SendCarResponseHandler(SendCarActivity sendCarActivity) {
        activity = sendCarActivity;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {
        activity.showToast(errMsg);
    }

    @Override
    public void onSuccess(ResponeModel response) {
        String code = response.getResultMessage();
        // A null result message throws NullPointerException here, because equals is called on it.
        if (code.equals("success")) {
            activity.showToast("发车成功");
            activity.finish();
        } else {
            String msg = (String) response.getPropertyInJson("data");
            onFailure(null, msg);
        }
    }
}
