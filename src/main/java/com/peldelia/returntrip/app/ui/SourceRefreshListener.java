/*
 * Pull-to-refresh empties sourceList and redraws before loading from 0, because the reply only
 * appends rows and the old rows would otherwise stay.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;

/**
 * 列表刷新
 */
class SourceRefreshListener extends PtrDefaultHandler {
    final SourceActivity activity;

    SourceRefreshListener(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frameLayout) {
        activity.sourceList.clear();
        activity.sourceAdapter.notifyDataSetChanged();
        activity.loadPage(0);
    }
}
