/*
 * Opens the history screen for the current user.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class ShipHistoryClickListener implements View.OnClickListener {

    final MySrouceShipDetails details;

    ShipHistoryClickListener(MySrouceShipDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // 查看跑货历史
        Bundle bundle = new Bundle();
        // Keyed "action" as for the grade screen, with the id from AppContext rather than anything
        // on the shown post.
        bundle.putString("action", AppContext.getInstance().getAppUserId2());
        details.openActivity(bundle, HistoryActivity.class);
    }
    
}
