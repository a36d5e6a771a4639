package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.d_2;

/**
 * 下拉刷新处理，进行数据加载调用
 */
class MyShipRefreshHandler extends d_2 {

    final MyShipActivity activity;

    MyShipRefreshHandler(MyShipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(com.chanven.commonpulltorefresh.e frame) {
        activity.shipList.clear();
        activity.loadShips(0);
    }
    
}
