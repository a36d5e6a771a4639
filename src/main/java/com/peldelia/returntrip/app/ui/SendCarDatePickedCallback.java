/*
 * Receives the picked return date through the ErrorCallback onFailure signature. Code and message
 * are joined in the time text, and the code and a day range go into the send-car model.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.callbacks.ErrorCallback;

class SendCarDatePickedCallback implements ErrorCallback {

    final SendCarActivity activity;

    SendCarDatePickedCallback(SendCarActivity sendCarActivity) {
        activity = sendCarActivity;
    }

    @Override
    public void onFailure(Object error, String code, String message, int days) {
        activity.timeText.setText(code + message);

        activity.sendCarModel.setReturnDatePro(code);
        // The range is days plus one, as a string: days 2 gives "3".
        activity.sendCarModel.setReturnDayRange((days + 1) + "");
    }
}
