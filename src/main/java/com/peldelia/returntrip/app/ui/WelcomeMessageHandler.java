/*
 * Welcome screen handler that acts only when what is 0, by calling openMainWhenReady on the
 * welcome activity. Any other code falls to the default branch and does nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 欢迎页消息处理，收到消息 0 时进入下一步
 */
class WelcomeMessageHandler extends Handler {

    final WellComeActivity activity;

    WelcomeMessageHandler(WellComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.openMainWhenReady();
                break;
            default:
                break;
        }
    }
}
