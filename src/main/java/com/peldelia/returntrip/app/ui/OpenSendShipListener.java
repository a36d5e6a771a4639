/*
 * Right-hand title action on the ship order list that opens SendShipActivity without a bundle.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

/**
 * 发布代运单点击
 */
class OpenSendShipListener implements OnRightClickListener {

    final SourceShipActivity activity;

    OpenSendShipListener(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.openActivity(null, SendShipActivity.class);
    }
}
