package com.peldelia.returntrip.app.fragment;

class ShipOrderLoadMoreListener2 implements com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener {
    final ShipOrderFragment fragment;

    ShipOrderLoadMoreListener2(ShipOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        // Reuses the fragment's page and pageSize as they stand.
        fragment.loadOrders(fragment.page, fragment.pageSize);
    }
}
