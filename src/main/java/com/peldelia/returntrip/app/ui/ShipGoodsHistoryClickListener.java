/*
 * Opens HistoryActivity with type "1" for the goods owner's app user id. goodsDetails must be
 * loaded first, or reading the id throws.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class ShipGoodsHistoryClickListener implements View.OnClickListener {

    final ShipGoodsDetails details;

    ShipGoodsHistoryClickListener(ShipGoodsDetails shipGoodsDetails) {
        details = shipGoodsDetails;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("action", details.goodsDetails.getAppUserId());
        bundle.putString("type", "1");
        details.openActivity(bundle,HistoryActivity.class);
    }
}
