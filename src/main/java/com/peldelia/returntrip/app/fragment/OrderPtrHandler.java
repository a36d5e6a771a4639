package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;

class OrderPtrHandler extends PtrDefaultHandler {
    final OrderListFragment2 owner;

    OrderPtrHandler(OrderListFragment2 fragment) {
        owner = fragment;
    }

    /**
     * Offsets and totals restart at 0 and the shown orders are cleared before the new round.
     */
    @Override
    public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
        // A round still in progress is not restarted and the data it has loaded is kept.
        if (owner.pendingRequests > 0) {
            return;
        }
        owner.confirmedCount = 0;
        owner.waitGetGoodsCount = 0;
        owner.transportCount = 0;
        owner.arrivedCount = 0;
        owner.waitGoodsTotal = 0;
        owner.transportTotal = 0;
        owner.arrivedTotal = 0;
        owner.adapter.clearData();
        owner.pendingRequests = 4;
        owner.requestOrders();
    }
}
