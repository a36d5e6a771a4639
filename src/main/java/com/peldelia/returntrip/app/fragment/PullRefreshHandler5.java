/*
 * Pull-to-refresh handler for DoingOrderFragment that zeroes every counter and offset and empties
 * the adapter. When no round is running, it also starts the four chained requests from offset 0.
 */
package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class PullRefreshHandler5 extends PtrDefaultHandler {
    final DoingOrderFragment fragment;

    PullRefreshHandler5(DoingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        fragment.waitConfirmCount = 0;
        fragment.waitGoodsCount = 0;
        fragment.transportCount = 0;
        fragment.arrivedCount = 0;
        fragment.waitGoodsOffset = 0;
        fragment.transportOffset = 0;
        fragment.arrivedOffset = 0;
        fragment.adapter.clearData();

        // The reset above happens even while a round is still in flight; that round's remaining
        // responses then append to the emptied list.
        if(fragment.pendingRequests <= 0) {
            fragment.pendingRequests = 4;
            fragment.loadOrders();
        }
    }
}
