/*
 * Runnable that calls autoRefresh(true) on the list's refresh layout, which starts a refresh as if
 * the user had pulled the list.
 */
package com.peldelia.returntrip.app.ui;

/**
 * 获取货源列表
 */
class SourceReloadRunnable implements Runnable {
    final SourceActivity activity;

    SourceReloadRunnable(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh(true);
    }
}
