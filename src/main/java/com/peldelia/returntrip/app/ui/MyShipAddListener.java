/*
 * Opens the add-ship screen when the title bar's right action fires.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class MyShipAddListener implements OnRightClickListener {
    final MyShipActivity activity;

    MyShipAddListener(MyShipActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onAction() {
        activity.openActivity(null, AddShipActivity.class);
    }
}
