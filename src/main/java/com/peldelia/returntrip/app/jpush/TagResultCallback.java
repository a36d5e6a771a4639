/*
 * Reacts to the result of a tag registration. Code 0 is logged, and code 6002 re-posts the tag set
 * reported in the callback as message 1002 after 60 seconds when a network is available. Other
 * codes are only logged.
 */
package com.peldelia.returntrip.app.jpush;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 标签设置响应
 */
class TagResultCallback implements TagAliasCallback {

    final JPushManager manager;

    TagResultCallback(JPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void gotResult(int responseCode, String aliasOrTag, Set<String> tags) {
        switch (responseCode) {
            case 0:
                Log.i("JPush", "Set tag and alias success");
                break;

            case 6002:
                Log.i("JPush", "Failed to set alias and tags due to timeout. Try again after 60s.");

                // Needs JPushManager.appContext set by getInstance; with no network the tags are
                // not retried.
                if (com.peldelia.returntrip.utils.AppUtils.isNetworkAvailable(JPushManager.appContext.getApplicationContext())) {
                    manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1002, tags), 60 * 1000);
                } else {
                    Log.i("JPush", "No network");
                }
                break;

            default:
                Log.e("JPush", "Failed with errorCode = " + responseCode);
        }
    }
}
