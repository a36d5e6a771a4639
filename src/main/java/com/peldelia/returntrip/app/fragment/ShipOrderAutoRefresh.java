package com.peldelia.returntrip.app.fragment;

/**
 * Posted once from setupRefreshAndBanner; it calls autoRefresh(true) on the fragment's refresh
 * layout.
 */
class ShipOrderAutoRefresh implements Runnable {
    final ShipOrderFragment fragment;

    ShipOrderAutoRefresh(ShipOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
