/*
 * Shows a confirm dialog on an OrderDetailActivity. Its confirm button goes through
 * OrderStatusConfirmClickListener to move the current order to the signed state.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.enums.OrderState;

class OrderConfirmReceiptClickListener implements OnClickListener {
    final OrderDetailActivity activity;

    OrderConfirmReceiptClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The order is captured when the dialog is built, not when confirm is pressed.
        activity.showDialogWithListener("是否确认收货", "取消", "确认", new OrderStatusConfirmClickListener(activity, activity.order, OrderState.ORDER_STATE_SIGNED.code, "收货确认"));
    }
}
