/*
 * Runnable that triggers the ship screen's pull-to-refresh programmatically, starting a reload of
 * the list.
 */
package com.peldelia.returntrip.app.ui;

class MyShipRefreshTask  implements  Runnable{

    final  MyShipActivity activity;

    MyShipRefreshTask(MyShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshFrame.autoRefresh(true);
    }
}
