/*
 * Handles the reply to the give-waybill request for the confirm-shipper screen. A true status
 * toasts success, returns RESULT_OK and finishes; a false status toasts a generic failure and
 * leaves the screen open.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.widget.Toast;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class ShipperGiveWayBillResponseHandler extends CustomAsyncResponehandler {
    final ConfirmShipperActivity activity;

    ShipperGiveWayBillResponseHandler(ConfirmShipperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel model) {
        if (model.isStatus()) {
            Toast.makeText(activity, activity.getString(R.string.givehimsuccess), Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.operationFailed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Transport failures show the raw content string from the response layer rather than a
        // fixed message.
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }
}
