package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class PushShipLoadMoreListener implements OnLoadMoreListener {
    final PushShipGoodsFragment fragment;

    PushShipLoadMoreListener(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void loadMore() {
        //加载更多
        // Set before the request so the reply ends the load-more state. The current list size is
        // the next offset.
        fragment.loadingMore = true;
        fragment.loadShips(fragment.goodsList.size());
    }
}
