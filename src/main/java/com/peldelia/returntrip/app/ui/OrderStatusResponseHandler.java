/*
 * Handles the reply to an order status update. A true status toasts the given message, sets
 * RESULT_OK and finishes the OrderDetailActivity; otherwise a generic failure toast is shown.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class OrderStatusResponseHandler extends CustomAsyncResponehandler {
    final OrderDetailActivity activity;
    final String message;

    OrderStatusResponseHandler(OrderDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(ResponeModel result) {
        if (result.isStatus()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            // The result is set before finish so that the calling screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // A false status is routed through onFailure with the reply's data property, but
            // onFailure ignores its arguments and always shows the operationFailed string.
            onFailure(null, (String) result.getPropertyInJson("data"));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Toast.makeText(activity, activity.getString(R.string.operationFailed), Toast.LENGTH_SHORT).show();
    }
}
