/*
 * Performs alias and tag registration when messages reach this handler. Message 1001 carries an
 * alias string and 1002 a tag set, and each is passed to the SDK with the manager's matching
 * callback, which may post the same message again to retry.
 */
package com.peldelia.returntrip.app.jpush;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * 异步执行设置
 */
class TagAliasHandler extends Handler {
    final JPushManager manager;

    TagAliasHandler(JPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1001:
                Log.e("JPush", "Set alias in handler:" + (String)msg.obj);
                JPushInterface.setAliasAndTags(JPushManager.appContext, (String)msg.obj, null, manager.aliasCallback);
                break;
            case 1002:
                Log.e("JPush", "Set tags in handler.");
                // The cast is unchecked, so a 1002 message must carry a Set<String>.
                JPushInterface.setAliasAndTags(JPushManager.appContext, null, (Set<String>) msg.obj, manager.tagCallback);
                break;

            default:
                Log.i("JPush", "Unhandled msg - " + msg.what);
        }
    }
}
