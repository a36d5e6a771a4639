/*
 * Opens GradeActivity for the current order of an OrderDetailActivity, passing the owner's app
 * user id and the waybill number.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class OrderGradeClickListener implements OnClickListener {
    final OrderDetailActivity activity;

    OrderGradeClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the sea-order grade listener, this one puts no action key into the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("beappuserid", activity.order.getOwnersAppUserId());
        bundle.putString("waybill_no", activity.order.getWaybillNo());
        activity.openActivity(bundle, GradeActivity.class);
    }
}
