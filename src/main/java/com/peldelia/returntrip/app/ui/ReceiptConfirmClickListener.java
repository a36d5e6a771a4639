/*
 * Shows a confirm dialog on an OrderDetailActivity. Its confirm button is a
 * ReceiptConfirmDialogListener, which reaches the activity back through this listener.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class ReceiptConfirmClickListener implements OnClickListener {
    final OrderDetailActivity activity;

    ReceiptConfirmClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialogWithListener("是否确认收到回单", "取消", "确认", new ReceiptConfirmDialogListener(this));
    }
}
