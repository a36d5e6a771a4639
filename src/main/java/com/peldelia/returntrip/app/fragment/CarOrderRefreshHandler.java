/*
 * Handles pull-to-refresh for CarOrderFragment2. It resets page, clears orders and redraws the
 * empty list before requesting, so the response handler's append yields only the fresh results.
 */
package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;

class CarOrderRefreshHandler extends PtrDefaultHandler {
    final CarOrderFragment2 fragment;

    CarOrderRefreshHandler(CarOrderFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
            fragment.page = 0;
            fragment.orders.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.loadOrders(fragment.page, fragment.pageSize);
    }
}
