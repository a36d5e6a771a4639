/*
 * Starts the fragment's pull-to-refresh and reload; refreshOrders posts it with a 150 ms delay.
 */
package com.peldelia.returntrip.app.fragment;

class RefreshRunnable2 implements Runnable {
    final OrderListFragment2 owner;

    RefreshRunnable2(OrderListFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.refreshLayout.autoRefresh(true);
    }
}
