/*
 * On any received broadcast, empties the car list, updates the adapter and reloads cars from
 * offset 0. The intent's contents are not read.
 */
package com.peldelia.returntrip.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyCarReceiver extends BroadcastReceiver {
    final MyCarActivity activity;

    MyCarReceiver(MyCarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.carList.clear();
        activity.carAdapter.notifyDataSetChanged();
        activity.loadCars(0);
    }
}
