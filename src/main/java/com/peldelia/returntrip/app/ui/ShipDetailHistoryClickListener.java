/*
 * Opens HistoryActivity for the ship owner's app user id with type "3". The goods screen sends
 * type "1" under the same keys.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class ShipDetailHistoryClickListener implements View.OnClickListener {

    final ShipDetailActivity activity;

    ShipDetailHistoryClickListener(ShipDetailActivity shipDetailActivity) {
        activity = shipDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("action", activity.returnShip.getAppUserId());
        bundle.putString("type", "3");
        activity.openActivity(bundle,HistoryActivity.class);
    }

}
