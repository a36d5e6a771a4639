/*
 * Sends a user whose getUserType2 value is not 1 to LoginActivity. Only a user of type 1 opens
 * RecommendActivity, with the ship owner's app user id under "car_id" and "action" set to "sea".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class ShipDetailLoginOrRecommendClickListener implements View.OnClickListener {

    final ShipDetailActivity activity;

    ShipDetailLoginOrRecommendClickListener(ShipDetailActivity shipDetailActivity) {
        activity = shipDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (1 != AppContext.getInstance().getUserType2()) {
            activity.openActivity(null,LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("car_id", activity.returnShip.getAppUserId());
            bundle.putString("action", "sea");
            activity.openActivity(bundle,RecommendActivity.class);
        }
    }
}
