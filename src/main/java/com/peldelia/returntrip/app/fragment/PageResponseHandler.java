/*
 * Handles paged list replies for OrderListFragment, using fragment.page as a running count of
 * items received, where 0 means the first page. Each callback ends the pull refresh and any active
 * load more. It then replaces the adapter data on the first page or appends later pages, and sets
 * load more from the page size. emptyView is shown whenever the adapter holds nothing.
 */
package com.peldelia.returntrip.app.fragment;

import android.view.View;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.ui.BaseActivity;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

import java.util.List;

class PageResponseHandler extends CustomAsyncResponehandler {
    final OrderListFragment fragment;

    PageResponseHandler(OrderListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onFailure(Throwable throwable, String s) {
        fragment.refreshLayout.refreshComplete();
        if (fragment.refreshLayout.isLoadingMore()) {
            fragment.refreshLayout.loadMoreComplete(true);
        }
        // A failed first page clears stale rows; a failed later page keeps the rows already shown.
        if (fragment.page == 0) {
            fragment.adapter.clearData();
            fragment.adapter.notifyDataSetChanged();
        }
        if (fragment.adapter.getItemCount() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        fragment.refreshLayout.setLoadMoreEnable(false);
        // The message is shown only while the fragment is visible. The host activity must be a
        // BaseActivity for the cast.
        if (fragment.isVisible()) {
            ((BaseActivity) fragment.getActivity()).showMessageRes(R.string.loaddatafailed);
        }
    }

    public void onSuccess(ResponeModel model) {
        fragment.refreshLayout.refreshComplete();
        if (fragment.refreshLayout.isLoadingMore()) {
            fragment.refreshLayout.loadMoreComplete(true);
        }
        if (model.isStatus()) {
            List resultObject = (List) model.getResultObject();
            if (resultObject != null && !resultObject.isEmpty()) {
                if (fragment.page == 0) {
                    fragment.adapter.setData(resultObject);
                } else {
                    fragment.adapter.addAll(resultObject);
                }
                // page grows by the number of items received. A first page of 20 sets it to 20 and
                // enables load more; a following page of 5 makes it 25 and disables it.
                fragment.page += resultObject.size();
                fragment.adapter.notifyDataSetChanged();
                if (resultObject.size() < 20) {
                    fragment.refreshLayout.setLoadMoreEnable(false);
                } else {
                    fragment.refreshLayout.setLoadMoreEnable(true);
                }
            } else {
                // An empty or null list on the first page clears the adapter; on later pages it
                // only ends load more. Either way the load-failed message is shown.
                if (fragment.page == 0) {
                    fragment.adapter.clearData();
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.refreshLayout.setLoadMoreEnable(false);
                if (fragment.isVisible()) {
                    ((BaseActivity) fragment.getActivity()).showMessageRes(R.string.loaddatafailed);
                }
            }
        } else {
            if (fragment.page == 0) {
                fragment.adapter.clearData();
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.refreshLayout.setLoadMoreEnable(false);
            fragment.emptyView.setVisibility(View.VISIBLE);
            if (fragment.isVisible()) {
                ((BaseActivity) fragment.getActivity()).showMessageRes(R.string.loaddatafailed);
            }
        }
        if (fragment.adapter.getItemCount() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
