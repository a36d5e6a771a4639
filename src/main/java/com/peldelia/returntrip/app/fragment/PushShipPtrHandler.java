package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.d_2;
import com.chanven.commonpulltorefresh.e;

/**
 * Every pull-down restarts the list from offset 0 with the current filters.
 */
class PushShipPtrHandler extends d_2 {
    final PushShipGoodsFragment fragment;

    PushShipPtrHandler(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void a(e frame) {
        // 下拉刷新，做一些逻辑操作
        fragment.refreshLayout.c();
        fragment.loadShips(0);
    }
}
