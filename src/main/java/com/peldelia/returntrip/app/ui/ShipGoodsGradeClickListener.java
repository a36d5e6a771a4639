/*
 * Opens GradeListActivity for the goods owner's ratings, with the owner's app user id under
 * "action", identity "goods" and a fixed title. goodsDetails must already be loaded.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class ShipGoodsGradeClickListener implements View.OnClickListener {

    final ShipGoodsDetails details;

    ShipGoodsGradeClickListener(ShipGoodsDetails shipGoodsDetails) {
        details = shipGoodsDetails;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("action", details.goodsDetails.getAppUserId());
        bundle.putString("identity", "goods");
        bundle.putString("title", "货主评分");
        details.openActivity(bundle,GradeListActivity.class);
    }
}
