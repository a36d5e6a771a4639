package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.d_2;

/**
 * 列表刷新
 */
class SourceRefreshListener extends d_2 {
    final SourceActivity activity;

    SourceRefreshListener(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.chanven.commonpulltorefresh.e frameLayout) {
        // Clearing before requesting offset 0 keeps old rows from being appended a second time.
        activity.sourceList.clear();
        activity.loadPage(0);
    }
}
