/*
 * Opens the add-car screen when the title bar's right action fires.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class MyCarAddListener implements OnRightClickListener {

    final MyCarActivity activity;

    MyCarAddListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.openActivity(null, AddCarActivity.class);
    }
}
