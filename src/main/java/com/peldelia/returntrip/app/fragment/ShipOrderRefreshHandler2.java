package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.d_2;

class ShipOrderRefreshHandler2 extends d_2 {
    final ShipOrderFragment fragment;

    ShipOrderRefreshHandler2(ShipOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(com.chanven.commonpulltorefresh.e frame) {
            fragment.page = 0;
            // orders must be cleared before the request because the response handler only appends.
            // Without the clear, the first page would be added after the old rows.
            fragment.orders.clear();
            fragment.loadOrders(fragment.page, fragment.pageSize);
    }
}
