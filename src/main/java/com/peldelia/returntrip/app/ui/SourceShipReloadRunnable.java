/*
 * Runnable that calls autoRefresh(true) on the ship list's refresh layout, which starts a refresh
 * as if the user had pulled the list.
 */
package com.peldelia.returntrip.app.ui;

/**
 * 获取代运单列表
 */
class SourceShipReloadRunnable implements Runnable {

    final SourceShipActivity activity;

    SourceShipReloadRunnable(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh(true);
    }
}
