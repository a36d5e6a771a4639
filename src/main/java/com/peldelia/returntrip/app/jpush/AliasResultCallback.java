/*
 * Reacts to the result of an alias registration sent by TagAliasHandler. Code 0 is logged, and
 * code 6002 re-posts the same alias as message 1001 after 60 seconds when a network is available.
 * Every other code is only logged.
 */
package com.peldelia.returntrip.app.jpush;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasResultCallback implements TagAliasCallback {
    final JPushManager manager;

    AliasResultCallback(JPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void gotResult(int responseCode, String aliasOrTag, Set<String> tags) {
        switch (responseCode) {
            case 0:
                Log.e("JPush", "Set tag and alias success");
                break;

            case 6002:
                Log.e("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");

                // Reads JPushManager.appContext, so getInstance must already have run; without a
                // network the alias is not retried.
                if (com.peldelia.returntrip.utils.AppUtils.isNetworkAvailable(JPushManager.appContext.getApplicationContext())) {
                    manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1001, aliasOrTag), 60 * 1000);
                } else {
                    Log.i("JPush", "No network");
                }
                break;

            default:
                Log.e("JPush", "Failed with errorCode = " + responseCode);
        }
    }
}
