/*
 * Broadcast receiver that reloads the ship list directly. It clears shipList, redraws and loads
 * from 0 without the refresh animation, and leaves loading untouched, so the reply ends a refresh.
 */
package com.peldelia.returntrip.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 列表刷新广播
 */
class SourceShipReloadReceiver extends BroadcastReceiver {
    final SourceShipActivity activity;

    SourceShipReloadReceiver(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.shipList.clear();
        activity.shipAdapter.notifyDataSetChanged();
        activity.loadShipPage(0);
    }
}
