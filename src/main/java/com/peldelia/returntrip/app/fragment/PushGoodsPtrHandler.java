package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.d_2;
import com.chanven.commonpulltorefresh.e;

/**
 * Every pull-down restarts the list from offset 0 with the current filters.
 */
class PushGoodsPtrHandler extends d_2 {
    final PushGoodsFragment fragment;

    PushGoodsPtrHandler(PushGoodsFragment pgf) {
        super();
        this.fragment = pgf;
    }

    @Override
    public void a(e frame) {
        // 下拉刷新，做一些逻辑操作
        fragment.refreshLayout.c();
        fragment.loadGoods(0);
    }
}
