/*
 * Pull-to-refresh handler for PushShipGoodsFragment. It closes the refresh header right away and
 * reloads the ship list from offset 0.
 */
package com.peldelia.returntrip.app.fragment;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class PushShipPtrHandler extends PtrDefaultHandler {
    final PushShipGoodsFragment fragment;

    PushShipPtrHandler(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // 下拉刷新，做一些逻辑操作
        fragment.refreshLayout.refreshComplete();
        fragment.loadShips(0);
    }
}
