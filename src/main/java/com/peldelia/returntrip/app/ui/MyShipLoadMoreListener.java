/*
 * Requests the next page of the user's ships when the list is pulled up.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

/**
 * 上拉加载监听
 */
class MyShipLoadMoreListener implements OnLoadMoreListener {

    final MyShipActivity activity;

    MyShipLoadMoreListener(MyShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // Set first so the reply ends the load-more state, not the refresh; the current row count
        // is the offset, so 10 rows ask from 10.
        activity.loading = true;
        activity.loadShips(activity.shipList.size());
    }
}
