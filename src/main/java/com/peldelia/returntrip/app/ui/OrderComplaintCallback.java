/*
 * When its action fires, opens ComplaintActivity for the current order of an OrderDetailActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.widget.OnRightClickListener;

class OrderComplaintCallback implements OnRightClickListener {
    final OrderDetailActivity activity;

    OrderComplaintCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Bundle bundle = new Bundle();
        // The waybill number is stored under the key "action", and type is fixed at "1".
        bundle.putString("action", activity.order.getWaybillNo());
        bundle.putString("type", "1");
        activity.openActivity(bundle, ComplaintActivity.class);
    }
}
