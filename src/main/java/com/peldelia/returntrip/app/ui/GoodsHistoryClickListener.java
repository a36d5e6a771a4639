/*
 * Opens the history screen for the goods owner on the details page, passing their user id as
 * action and type "1". The details must already be set.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class GoodsHistoryClickListener implements View.OnClickListener {
    final GoodsDetails activity;

    GoodsHistoryClickListener(GoodsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("action", activity.details.getAppUserId());
        bundle.putString("type", "1");
        activity.openActivity(bundle, HistoryActivity.class);
    }
}
