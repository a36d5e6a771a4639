package com.peldelia.returntrip.app.fragment;

/**
 * Posted once from setupRefreshAndBanner; it calls autoRefresh(true) on the fragment's refresh
 * layout.
 */
class CarOrderAutoRefresh implements Runnable {
    final CarOrderFragment2 fragment;

    CarOrderAutoRefresh(CarOrderFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
