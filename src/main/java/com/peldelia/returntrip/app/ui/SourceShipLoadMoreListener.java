/*
 * Load-more sets loading first, so the reply ends the load-more spinner. It then passes the number
 * of rows already held, for example 10 after one full page, to loadShipPage.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

/**
 * 加载更多
 */
class SourceShipLoadMoreListener implements OnLoadMoreListener {

    final SourceShipActivity activity;

    SourceShipLoadMoreListener(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.loading = true;
        activity.loadShipPage(activity.shipList.size());
    }
}
