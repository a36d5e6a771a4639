package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class PushGoodsLoadMoreListener implements OnLoadMoreListener {
    final PushGoodsFragment fragment;

    PushGoodsLoadMoreListener(PushGoodsFragment pgf) {
        super();
        this.fragment = pgf;
    }

    @Override
    public void loadMore() {
        //加载更多
        // Set before the request so the reply ends the load-more state. The current list size is
        // the next offset.
        fragment.loadingMore = true;
        fragment.loadGoods(fragment.goodsList.size());
    }
}
