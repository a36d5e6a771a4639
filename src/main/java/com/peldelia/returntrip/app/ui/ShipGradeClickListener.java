/*
 * Opens the grade list for the current user in the ship owner role.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class ShipGradeClickListener implements View.OnClickListener {

    final MySrouceShipDetails details;

    ShipGradeClickListener(MySrouceShipDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // 跳转到船主评分
        Bundle bundle = new Bundle();
        // The current user's id from AppContext goes under "action", with a fixed title and the
        // identity "ship".
        bundle.putString("action", AppContext.getInstance().getAppUserId2());
        bundle.putString("title", "船主评分");
        bundle.putString("identity", "ship");
        details.openActivity(bundle, GradeListActivity.class);
    }
    
}
