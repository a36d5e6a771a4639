package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.b.u;

/**
 * 加载更多
 */
class SourceShipLoadMoreListener implements u {

    final SourceShipActivity activity;

    SourceShipLoadMoreListener(SourceShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The flag marks the reply as a load-more. The offset is the row count, e.g. 20 after two
        // pages of 10.
        activity.loading = true;
        activity.loadShipPage(activity.shipList.size());
    }
}
