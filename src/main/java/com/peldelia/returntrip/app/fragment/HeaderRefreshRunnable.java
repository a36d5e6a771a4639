package com.peldelia.returntrip.app.fragment;

/**
 * Posted by DoingOrderFragment.startRefresh; it starts the pull-down refresh of the order list.
 */
class HeaderRefreshRunnable implements Runnable {
    final DoingOrderFragment fragment;

    HeaderRefreshRunnable(DoingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh(true);
    }
}
