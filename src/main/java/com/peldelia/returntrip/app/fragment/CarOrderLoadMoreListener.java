package com.peldelia.returntrip.app.fragment;

class CarOrderLoadMoreListener implements com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener {
    final CarOrderFragment2 fragment;

    CarOrderLoadMoreListener(CarOrderFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        // Reuses the fragment's page and pageSize as they stand.
        fragment.loadOrders(fragment.orders.size(), fragment.pageSize);
    }
}
