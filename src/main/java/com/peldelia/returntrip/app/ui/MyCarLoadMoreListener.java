/*
 * Starts loading the next page of cars, marking the request as load-more first so the load handler
 * stops the right spinner.
 */
package com.peldelia.returntrip.app.ui;

import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;

class MyCarLoadMoreListener  implements OnLoadMoreListener{
    final MyCarActivity activity;

    MyCarLoadMoreListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        activity.loading = true;
        // The list size is the offset, so with 20 cars loaded the next request starts at 20.
        activity.loadCars(activity.carList.size());

    }
}
