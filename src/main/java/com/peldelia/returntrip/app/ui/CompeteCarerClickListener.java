/*
 * Opens the bidder list for the current order with its waybill number and pay type. The list is
 * started for a result with request code 100, which the activity must handle, and unlike the
 * sea-freight listener it passes no title.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CompeteCarerClickListener implements View.OnClickListener {
    final GoodsUnprocessDetailActivity activity;

    CompeteCarerClickListener(GoodsUnprocessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("waybill_no", activity.order.getWaybillNo());
        bundle.putString("waybill_paytype", activity.order.getPayType());
        Intent intent = new Intent(activity, CompeteCarerListActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }
}
