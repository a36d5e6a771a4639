/*
 * Callback that JPushManager.dispatchMessage invokes with each pushed message text.
 */
package com.peldelia.returntrip.app.jpush;

public interface MessageListener {
    void onMessage(String message);
}
