/*
 * When the adapter calls onComplete, this callback reloads the whole order list by triggering the
 * fragment's pull-to-refresh.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.callbacks.Action;

class OrderRefreshCallback implements Action {
    final OrderListFragment2 owner;

    OrderRefreshCallback(OrderListFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onComplete() {
        owner.refreshLayout.autoRefresh(true);
    }
}
