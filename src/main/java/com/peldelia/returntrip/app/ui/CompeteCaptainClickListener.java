/*
 * Opens the bidder list for a sea-freight order, passing its waybill number, pay type and a
 * ship-owner title.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CompeteCaptainClickListener implements View.OnClickListener {
    final GoodsUnprocessDetailBySeaActivity activity;

    CompeteCaptainClickListener(GoodsUnprocessDetailBySeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("waybill_no", activity.order.getWaybillNo());
        bundle.putString("waybill_paytype", activity.order.getPayType());
        bundle.putString("title", "选择船主");
        Intent intent = new Intent(activity, CompeteCarerListActivity.class);
        intent.putExtras(bundle);
        // Started for a result with request code 100, so the activity must handle that code in its
        // result callback to act on what the list returns.
        activity.startActivityForResult(intent, 100);
    }
}
