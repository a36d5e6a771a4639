/*
 * Load-more listener for DoingOrderFragment: sets pendingRequests to 4 and starts a new chained
 * round, each state continuing from its current counter offset.
 */
package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class LoadMoreHandler3 implements OnLoadMoreListener {
    final DoingOrderFragment fragment;

    LoadMoreHandler3(DoingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.pendingRequests = 4;
        fragment.loadOrders();
    }

}
