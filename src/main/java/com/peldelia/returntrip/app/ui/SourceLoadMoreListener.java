/*
 * Load-more sets loading first, so the reply ends the load-more spinner. It then passes the number
 * of rows already held, for example 10 after one full page, as the page argument.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

/**
 * 列表加载更多
 */
class SourceLoadMoreListener implements OnLoadMoreListener {
    final SourceActivity activity;

    SourceLoadMoreListener(SourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.loading = true;
        activity.loadPage(activity.sourceList.size());
    }
}
