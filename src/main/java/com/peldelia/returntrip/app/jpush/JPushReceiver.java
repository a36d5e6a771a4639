/*
 * Forwards the text of each custom-message broadcast from the push SDK to JPushManager's
 * listeners; broadcasts with any other action are ignored.
 */
package com.peldelia.returntrip.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

public class JPushReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();

        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            JPushManager.dispatchMessage(bundle.getString(JPushInterface.EXTRA_MESSAGE));

        }
    }
}
