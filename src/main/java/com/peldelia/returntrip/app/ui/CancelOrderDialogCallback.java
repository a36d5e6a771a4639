/*
 * Right-action handler that asks the user to confirm cancelling the order; the dialog's confirm
 * listener reaches the activity back through this object.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class CancelOrderDialogCallback implements OnRightClickListener {
    final GoodsUnprocessDetailActivity activity;

    CancelOrderDialogCallback(GoodsUnprocessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.showDialogWithListener("是否取消订单？", "不取消订单", "取消订单", new ConfirmCancelOrderClickListener(this));
    }
}
