/*
 * Reloads the user's ship list from its first row on pull-down.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;

/**
 * 下拉刷新处理，进行数据加载调用
 */
class MyShipRefreshHandler extends PtrDefaultHandler {

    final MyShipActivity activity;

    MyShipRefreshHandler(MyShipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
        // The list is emptied and the adapter told before loading from 0, because replies are
        // appended and would otherwise repeat old rows.
        activity.shipList.clear();
        activity.shipAdapter.notifyDataSetChanged();
        activity.loadShips(0);
    }
    
}
