/*
 * Receives order-list replies for ShipOrderFragment. The fragment's loading flag says which
 * indicator to close: loadMoreComplete(true) after load more, refreshComplete() after a pull
 * refresh, and the flag is cleared once consumed. On success the list is appended to orders and
 * loadMoreText is hidden unless orders is empty. Load more stays enabled only after a page of at
 * least 20.
 */
package com.peldelia.returntrip.app.fragment;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

import java.util.List;

class ShipOrderResponseHandler extends CustomAsyncResponehandler {
    final ShipOrderFragment fragment;

    ShipOrderResponseHandler(ShipOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * A set loading flag is consumed here: loadMoreComplete(true) is called and the flag is reset.
     * Otherwise refreshComplete() is called.
     */
    public void onFailure(Throwable throwable, String s) {
        if (fragment.loading) {
            fragment.refreshLayout.loadMoreComplete(true);
            fragment.loading = false;
            return;
        } else {
            fragment.refreshLayout.refreshComplete();
            return;
        }
    }

    /**
     * Takes the same branch as onFailure. When an earlier callback has already cleared loading, it
     * just calls refreshComplete().
     */
    public void onFinish() {
        if (fragment.loading) {
            fragment.refreshLayout.loadMoreComplete(true);
            fragment.loading = false;
            return;
        } else {
            fragment.refreshLayout.refreshComplete();
            return;
        }
    }

    public void onSuccess(ResponeModel model) {
        // A false status skips the list and takes the failure path below.
        if (model.isStatus()) {
            if (fragment.loading) {
                fragment.refreshLayout.loadMoreComplete(true);
                fragment.loading = false;
            } else {
                fragment.refreshLayout.refreshComplete();
            }
            // Results are appended, not replaced: a pull refresh cleared orders before requesting,
            // and load more builds on what is already there. A null list adds nothing and disables
            // load more.
            List resultObject = (List) model.getResultObject();
            if (resultObject != null && !resultObject.isEmpty()) {
                fragment.orders.addAll(resultObject);
                fragment.adapter.notifyDataSetChanged();
            }
            if (fragment.orders.size() > 0) {
                // loadMoreText shows only while orders is empty.
                fragment.loadMoreText.setVisibility(View.GONE);
            } else {
                fragment.loadMoreText.setVisibility(View.VISIBLE);
            }
            // Only a page of at least 20 enables load more. A shorter one disables it.
            if (resultObject != null && resultObject.size() >= 20) {
                fragment.refreshLayout.setLoadMoreEnable(true);
                return;
            } else {
                fragment.refreshLayout.setLoadMoreEnable(false);
            }
        } else {
            // onFailure closes the indicator and resets loading, so the check below then finds it
            // false and calls refreshComplete() as well. A failed load more thus gets
            // loadMoreComplete(true) followed by refreshComplete().
            onFailure(null, "\u672A\u52A0\u8F7D\u5230\u6570\u636E");
            if (fragment.loading) {
                fragment.refreshLayout.loadMoreComplete(true);
                fragment.loading = false;
                return;
            } else {
                fragment.refreshLayout.refreshComplete();
                return;
            }
        }
    }
}
