/*
 * Handles the send-ship publish reply. On the result message "success" it shows a toast,
 * broadcasts an Intent with action "SendShipActivity" for receivers registered to that action, and
 * closes the activity. Any other message sends the response's data string to onFailure, which
 * shows it as a toast.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class SendShipSubmitResponseHandler extends
        CustomAsyncResponehandler {

    final SendShipActivity activity;

    SendShipSubmitResponseHandler(SendShipActivity sendShipActivity) {
        activity = sendShipActivity;
    }

    @Override
    public void onFailure(Throwable error, String errMsg) {
        activity.showToast(errMsg);
    }

    @Override
    public void onSuccess(ResponeModel response) {
        String code = response.getResultMessage();
        if (code.equals("success")) {
            activity.showToast("发布成功");
            activity.sendBroadcast(new Intent("SendShipActivity"));
            activity.finish();
        } else {
            String msg = (String) response.getPropertyInJson("data");
            // onFailure gets a null error here and uses only the message.
            onFailure(null, msg);
        }
    }
}
