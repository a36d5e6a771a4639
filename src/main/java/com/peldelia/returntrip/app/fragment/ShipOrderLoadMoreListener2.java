package com.peldelia.returntrip.app.fragment;

class ShipOrderLoadMoreListener2 implements com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener {
    final ShipOrderFragment fragment;

    ShipOrderLoadMoreListener2(ShipOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.loading = true;
        // The next page starts at the number of orders already shown.
        fragment.loadOrders(fragment.orders.size(), fragment.pageSize);
    }
}
