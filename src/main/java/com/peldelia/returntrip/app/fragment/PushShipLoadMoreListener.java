package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.b.u;

class PushShipLoadMoreListener implements u {
    final PushShipGoodsFragment fragment;

    PushShipLoadMoreListener(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void a() {
        //加载更多
        fragment.refreshLayout.b(true);
        // Set before the request so the reply ends the load-more state. The current list size is
        // the next offset.
        fragment.loadingMore = true;
        fragment.loadShips(fragment.goodsList.size());
    }
}
