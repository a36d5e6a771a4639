/*
 * Handles every car list reply, for both pull-to-refresh and load-more. The activity's loading
 * flag, set by the load-more listener, tells which spinner to stop, and it is reset here. On
 * success with data, cars are appended to the shared list, and loadMoreView shows only when the
 * list is empty. Load more stays enabled only when the page was full.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

import java.util.List;

class MyCarLoadHandler extends CustomAsyncResponehandler {

    final MyCarActivity activity;

    MyCarLoadHandler(MyCarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(Throwable error, String msg) {
        // loading is true only for a load-more request. This picks the matching completion call
        // and clears the flag so the next reply is treated as a refresh.
        if (activity.loading) {
            activity.refreshFrame.loadMoreComplete(true);
            activity.loading = false;
        } else {
            activity.refreshFrame.refreshComplete();
        }
        activity.showToast(msg);

    }

    @Override
    public void onSuccess(ResponeModel response) {
        if (activity.loading){
            activity.refreshFrame.loadMoreComplete(true);
            activity.loading = false;
        }else {
            activity.refreshFrame.refreshComplete();
        }
        if (response.isStatus()) {

            List carModels = (List) response.getResultObject();
            activity.refreshFrame.refreshComplete();
            if (carModels != null) {
                activity.carList.addAll(carModels);
                activity.carAdapter.notifyDataSetChanged();
                if (activity.carList.size() > 0) {
                    activity.loadMoreView.setVisibility(View.GONE);
                } else {
                    activity.loadMoreView.setVisibility(View.VISIBLE);
                }
                // a full page may have more items behind it
                if (carModels == null || carModels.size() >= 10) {
                    activity.refreshFrame.setLoadMoreEnable(true);
                } else {
                    activity.refreshFrame.setLoadMoreEnable(false);
                }
            }

        } else {
            // A false status goes through onFailure, which also stops the spinner, and shows the
            // data property as the message.
            onFailure(null, String.valueOf(response.getPropertyInJson("data")));
        }
    }
}
