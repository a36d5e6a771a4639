/*
 * Stores the picked reach date for SendShipActivity: code and message are shown together in
 * returnTimeText, and the code and day range go into the ship model.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.callbacks.ErrorCallback;

class SendShipReachDateCallback implements ErrorCallback {

    final SendShipActivity activity;

    SendShipReachDateCallback(SendShipActivity sendShipActivity) {
        activity = sendShipActivity;
    }

    @Override
    public void onFailure(Object error, String code, String message, int days) {
        activity.returnTimeText.setText(code + message);
        activity.sendShipModel.setReachDatePro(code);
        // days 0 gives the range "1".
        activity.sendShipModel.setReachDayRange((days + 1) + "");
    }
}
