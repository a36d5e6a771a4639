/*
 * Pull-to-refresh empties shipList and redraws before loading from 0, because the reply only
 * appends rows and the old rows would otherwise stay.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;

/**
 * 下拉刷新重新加载
 */
class SourceShipRefreshListener extends PtrDefaultHandler {
    final SourceShipActivity activity;

    SourceShipRefreshListener(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frameLayout) {
        activity.shipList.clear();
        activity.shipAdapter.notifyDataSetChanged();
        activity.loadShipPage(0);
    }
}
