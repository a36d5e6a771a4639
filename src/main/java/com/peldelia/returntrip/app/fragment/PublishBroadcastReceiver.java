/*
 * Broadcast receiver that PublishBroadcastFragment builds and registers for the publish action. It
 * keeps that fragment in a field, and its onReceive body is empty.
 */
package com.peldelia.returntrip.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PublishBroadcastReceiver extends BroadcastReceiver {
    final PublishBroadcastFragment fragment;

    PublishBroadcastReceiver(PublishBroadcastFragment pbf) {
        super();
        this.fragment = pbf;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
