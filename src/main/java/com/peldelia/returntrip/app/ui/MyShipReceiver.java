/*
 * On any received broadcast, empties the ship list, updates the adapter and reloads ships from
 * offset 0. The intent's contents are not read.
 */
package com.peldelia.returntrip.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyShipReceiver extends BroadcastReceiver {
    final MyShipActivity activity;

    MyShipReceiver(MyShipActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.shipList.clear();
        activity.shipAdapter.notifyDataSetChanged();
        activity.loadShips(0);
    }
}
