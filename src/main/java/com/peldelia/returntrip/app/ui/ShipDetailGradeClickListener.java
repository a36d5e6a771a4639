/*
 * Opens GradeListActivity for the ship owner's ratings, with the owner's app user id under
 * "action", identity "ship" and a fixed title. It reads returnShip, so the detail must already be
 * loaded.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class ShipDetailGradeClickListener implements View.OnClickListener {

    final ShipDetailActivity activity;

    ShipDetailGradeClickListener(ShipDetailActivity shipDetailActivity) {
        activity = shipDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("action", activity.returnShip.getAppUserId());
        bundle.putString("title", "船主评分");
        bundle.putString("identity", "ship");
        activity.openActivity(bundle,GradeListActivity.class);
    }

}
