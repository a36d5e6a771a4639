package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.b.u;

/**
 * 上拉加载监听
 */
class MyShipLoadMoreListener implements u {

    final MyShipActivity activity;

    MyShipLoadMoreListener(MyShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The flag lets ShipListResponseHandler tell a load-more reply from a refresh reply.
        activity.loading = true;
        // The current size is the offset, so the next page follows the rows already shown.
        activity.loadShips(activity.shipList.size());
    }
}
