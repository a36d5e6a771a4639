/*
 * Stores the picked return date for SendShipActivity: code and message are shown together in
 * arrivalTimeText, and the code and day range go into the ship model.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.callbacks.ErrorCallback;

class SendShipReturnDateCallback implements ErrorCallback {

    final SendShipActivity activity;

    SendShipReturnDateCallback(SendShipActivity sendShipActivity) {
        activity = sendShipActivity;
    }

    @Override
    public void onFailure(Object error, String code, String message, int days) {
        activity.arrivalTimeText.setText(code + message);
        activity.sendShipModel.setReturnDatePro(code);
        // The stored range is days plus one: days 4 gives "5".
        activity.sendShipModel.setReturnDayRange((days + 1) + "");

    }

}
