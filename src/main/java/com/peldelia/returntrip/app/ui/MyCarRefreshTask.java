/*
 * Runnable that triggers the car screen's pull-to-refresh programmatically, which clears and
 * reloads the list.
 */
package com.peldelia.returntrip.app.ui;

class MyCarRefreshTask implements Runnable {
    final MyCarActivity activity;

     MyCarRefreshTask(MyCarActivity activity){
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.refreshFrame.autoRefresh(true);
    }
}
