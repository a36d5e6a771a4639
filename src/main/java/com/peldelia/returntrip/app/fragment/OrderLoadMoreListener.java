/*
 * Starts a new four-step round from the current counts when the footer asks for more, so each
 * state fetches its next 20 orders.
 */
package com.peldelia.returntrip.app.fragment;

class OrderLoadMoreListener implements com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener {
    final OrderListFragment2 owner;

    OrderLoadMoreListener(OrderListFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void loadMore() {
        owner.pendingRequests = 4;
        owner.requestOrders();
    }
}
