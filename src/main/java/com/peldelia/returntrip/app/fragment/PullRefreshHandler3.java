/*
 * Pull-to-refresh handler for OrderListFragment. When a refresh begins, it resets page to 0, hides
 * the empty view and calls loadFirstPage. ProcessGoodsFragment overrides that method to restart
 * its four-status round.
 */
package com.peldelia.returntrip.app.fragment;

import android.view.View;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;

/**
 * 下拉刷新监听事件
 */
class PullRefreshHandler3 extends PtrDefaultHandler {
    PullRefreshHandler3(OrderListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout layout) {
        // 页码归零
        owner.page = 0;

        // 隐藏无数据控件
        owner.emptyView.setVisibility(View.GONE);

        // 重新加载第一页
        owner.loadFirstPage();
    }

    final OrderListFragment owner;
}
