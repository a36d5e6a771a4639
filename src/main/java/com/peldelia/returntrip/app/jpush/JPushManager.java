/*
 * Lazily created singleton that starts the push SDK, queues alias registration on its
 * TagAliasHandler, and passes each incoming push message to listeners held in a static list. The
 * first getInstance call stores the context in the static appContext, which the handler and both
 * result callbacks read, so that call must come before init, setAlias or any retry.
 */
package com.peldelia.returntrip.app.jpush;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.ArrayList;
import java.util.List;

public class JPushManager {

    static Context appContext = null;

    private static JPushManager instance = null;

    private static List<MessageListener> listeners = new ArrayList<>();

    final Handler handler = new TagAliasHandler(this);

    final TagAliasCallback aliasCallback = new AliasResultCallback(this);
    final TagAliasCallback tagCallback = new TagResultCallback(this);

    private JPushManager(Context context) {
        appContext = context;
    }

    /**
     * Once the instance exists, later contexts are ignored.
     */
    public static JPushManager getInstance(Context context) {
        if (instance == null)
            instance = new JPushManager(context);

        return instance;
    }

    public static void dispatchMessage(String message) {
        for (MessageListener l : listeners)
            l.onMessage(message);
    }

    public static void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void init() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(appContext);
    }

    public void setAlias(String alias) {
        handler.sendMessage(handler.obtainMessage(1001, alias));
    }
}
