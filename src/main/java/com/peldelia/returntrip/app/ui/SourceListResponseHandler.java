/*
 * Handles each page of the cargo source list. It ends the refresh or load-more spinner, appends
 * the returned rows to sourceList, redraws the adapter, toggles loadMoreView and decides whether
 * more pages can load. Refresh clears the list and asks for 0, while load-more sets loading and
 * asks for the current size, so this handler appends rows and never replaces them. A false status
 * or a failed request ends the spinner the same way and shows the server text.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

import java.util.List;

class SourceListResponseHandler extends CustomAsyncResponehandler {
    final SourceActivity activity;

    SourceListResponseHandler(SourceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        if (activity.loading) {
            activity.refreshLayout.loadMoreComplete(true);
            activity.loading = false;
        } else {
            activity.refreshLayout.refreshComplete();
        }
        activity.showToast(s);
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        // The flag set by load-more selects loadMoreComplete(true), otherwise refreshComplete().
        // It is then cleared for the next request.
        if (activity.loading) {
            activity.refreshLayout.loadMoreComplete(true);
            activity.loading = false;
        } else {
            activity.refreshLayout.refreshComplete();
        }
        if (!responeModel.isStatus()) {
            // String.valueOf turns a missing "data" value into the text "null".
            onFailure(null, String.valueOf((Object) responeModel.getPropertyInJson("data")));
            return;
        }
        List list = (List) responeModel.getResultObject();
        activity.refreshLayout.refreshComplete();
        if (list != null) {
            activity.sourceList.addAll(list);
            activity.sourceAdapter.notifyDataSetChanged();
            // loadMoreView is shown only while the list is still empty, for example after a first
            // page of 0 rows.
            if (activity.sourceList.size() > 0) {
                activity.loadMoreView.setVisibility(View.GONE);
            } else {
                activity.loadMoreView.setVisibility(View.VISIBLE);
            }
            // Load-more is enabled only when a page brings 10 or more rows. A shorter page, e.g.
            // 7, disables it.
            if (list == null || list.size() >= 10) {
                activity.refreshLayout.setLoadMoreEnable(true);
            } else {
                activity.refreshLayout.setLoadMoreEnable(false);
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
