/*
 * On a true status, relabels the order screen's right button, disables its layout and greys its
 * background. A false status or a failure changes nothing.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class ReceiptConfirmResponseHandler extends CustomAsyncResponehandler {
    final ReceiptConfirmDialogListener owner;

    ReceiptConfirmResponseHandler(ReceiptConfirmDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponeModel result) {
        if (result.isStatus()) {
            // The activity is reached through the owner chain: first the dialog listener, then the
            // click listener that built it.
            owner.owner.activity.rightText.setText("收到回单");
            owner.owner.activity.rightLayout.setEnabled(false);
            owner.owner.activity.rightLayout.setBackgroundResource(R.drawable.btn_solid_gray);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
