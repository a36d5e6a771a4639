/*
 * Holds an order, a target status code and a title. On click it asks the OrderDetailActivity to
 * update that order's status with them.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.model.other.OrderModel;

class OrderStatusConfirmClickListener implements OnClickListener {
    final OrderDetailActivity activity;
    String statusCode;
    String title;
    OrderModel order;

    public OrderStatusConfirmClickListener(OrderDetailActivity activity, OrderModel order, String statusCode, String title) {
        this.activity = activity;
        this.statusCode = statusCode;
        this.title = title;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // This uses the order stored at construction, not the activity's current order field.
        activity.updateOrderStatus(order, statusCode, title);
    }
}
