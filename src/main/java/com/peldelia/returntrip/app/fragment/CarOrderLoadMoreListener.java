/*
 * Handles the load-more gesture for CarOrderFragment2. It sets loading first, so the response
 * handler knows to call loadMoreComplete(true), and then requests again.
 */
package com.peldelia.returntrip.app.fragment;

class CarOrderLoadMoreListener implements com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener {
    final CarOrderFragment2 fragment;

    CarOrderLoadMoreListener(CarOrderFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loading = true;
        // The offset is the number of orders already loaded.
        fragment.loadOrders(fragment.orders.size(), fragment.pageSize);
    }
}
