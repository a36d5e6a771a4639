/*
 * Finishes one page load of the user's ship list: it ends the refresh or load-more state, appends
 * the returned rows and decides whether more pages may load. The activity's loading flag, set by
 * MyShipLoadMoreListener, tells the two modes apart. Rows are appended, never replacing the list,
 * so a refresh relies on MyShipRefreshHandler having emptied it first.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

import java.util.List;

class ShipListResponseHandler extends CustomAsyncResponehandler {

    final MyShipActivity activity;

    ShipListResponseHandler(MyShipActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponeModel response) {
        // The flag is cleared here, so the next reply counts as a refresh unless load-more sets it
        // again.
        if (activity.loading) {
            activity.refreshFrame.loadMoreComplete(true);
            activity.loading = false;
        } else {
            activity.refreshFrame.refreshComplete();
        }
        if (response.isStatus()) {
            List list = (List) response.getResultObject();
            activity.refreshFrame.refreshComplete();
            // A null row list skips the append, the view updates and the load-more switch, leaving
            // them as they were.
            if (list != null) {
                activity.shipList.addAll(list);
                // 更新加载完成后的状态
                activity.shipAdapter.notifyDataSetChanged();

                // loadMoreView is hidden once any row is present and shown while the list is
                // empty.
                if (activity.shipList.size() > 0) {
                    activity.loadMoreView.setVisibility(View.GONE);
                } else {
                    activity.loadMoreView.setVisibility(View.VISIBLE);
                }
                // Load-more is switched on only when a page of 10 or more rows arrives; a shorter
                // page switches it off.
                if (list == null || list.size() >= 10) {
                    activity.refreshFrame.setLoadMoreEnable(true);
                } else {
                    activity.refreshFrame.setLoadMoreEnable(false);
                }
            }
        } else {
            // A false status goes through onFailure, with the reply's data property as the toast
            // text.
            onFailure(null, String.valueOf((Object) response.getPropertyInJson("data")));
        }
    }
    
}
