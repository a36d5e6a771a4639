/*
 * Right-hand title action on the cargo source list that opens SendCarActivity without a bundle.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

/**
 * 发布货源点击
 */
class OpenSendCarListener implements OnRightClickListener {
    final SourceActivity activity;

    OpenSendCarListener(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.openActivity(null, SendCarActivity.class);
    }
}
