/*
 * On confirm, sends the sureReceived request for the current order's waybill number through the
 * activity's httpRequest, with a ReceiptConfirmResponseHandler for the reply.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class ReceiptConfirmDialogListener implements OnClickListener {
    final ReceiptConfirmClickListener owner;

    ReceiptConfirmDialogListener(ReceiptConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.httpRequest.sureReceived(owner.activity.order.getWaybillNo(), new ReceiptConfirmResponseHandler(this));
    }
}
