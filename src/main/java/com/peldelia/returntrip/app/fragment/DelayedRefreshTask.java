/*
 * Runnable that, when run, starts an automatic refresh on the refresh layout of the
 * OrderListFragment it holds.
 */
package com.peldelia.returntrip.app.fragment;

class DelayedRefreshTask implements Runnable {
    final OrderListFragment target;

    DelayedRefreshTask(OrderListFragment chs) {
        super();
        this.target = chs;
    }

    @Override
    public void run() {
        target.refreshLayout.autoRefresh(true);
    }
}
