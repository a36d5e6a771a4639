/*
 * Asks for pickup confirmation in a dialog; confirming moves the current order to the transport
 * state through OrderStatusConfirmClickListener.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.enums.OrderState;

class PickupConfirmClickListener implements OnClickListener {
    final OrderDetailActivity activity;

    PickupConfirmClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The status listener keeps the order as it is referenced when the dialog opens.
        activity.showDialogWithListener("是否确认取货", "取消", "确认", new OrderStatusConfirmClickListener(activity, activity.order, OrderState.ORDER_STATE_TRANSPORT.code, "取货确认"));
    }
}
