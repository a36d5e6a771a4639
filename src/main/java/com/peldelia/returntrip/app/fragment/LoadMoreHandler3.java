package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.b.u;

class LoadMoreHandler3 implements u {
    final DoingOrderFragment fragment;

    LoadMoreHandler3(DoingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Starts a new round unconditionally, even while one is still running.
        fragment.pendingRequests = 4;
        fragment.loadOrders();
    }

}
