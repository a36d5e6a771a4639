/*
 * On pull-to-refresh, empties the car list, updates the adapter and reloads from offset 0. The
 * load handler appends, so clearing first avoids duplicates.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.PtrFrameLayout;

class MyCarPullRefreshHandler extends PtrDefaultHandler {

    final MyCarActivity activity;

    MyCarPullRefreshHandler(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.carList.clear();
        activity.carAdapter.notifyDataSetChanged();
        activity.loadCars(0);

    }
}
