package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.d_2;

/**
 * 下拉刷新重新加载
 */
class SourceShipRefreshListener extends d_2 {
    final SourceShipActivity activity;

    SourceShipRefreshListener(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.chanven.commonpulltorefresh.e frameLayout) {
        // Clearing before requesting offset 0 keeps old rows from being appended a second time.
        activity.shipList.clear();
        activity.loadShipPage(0);
    }
}
