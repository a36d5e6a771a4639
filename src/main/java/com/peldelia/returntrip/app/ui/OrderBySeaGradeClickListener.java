/*
 * Opens GradeActivity for the current sea order. The bundle carries action 2, the waybill number
 * and the owner's app user id.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class OrderBySeaGradeClickListener implements OnClickListener {
    final OrderDetailBySeaActivity activity;

    OrderBySeaGradeClickListener(OrderDetailBySeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Bundle bundle = new Bundle();
        // The plain order grade listener sends the same two strings but puts no action key in its
        // bundle.
        bundle.putInt("action", 2);
        bundle.putString("waybill_no", activity.order.getWaybillNo());
        bundle.putString("beappuserid", activity.order.getOwnersAppUserId());
        activity.openActivity(bundle, GradeActivity.class);
    }
}
