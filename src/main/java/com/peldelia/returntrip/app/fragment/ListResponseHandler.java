/*
 * Receives list replies for WaitSureShipOrderFragment. Its loadingMore flag decides whether to
 * close the load-more footer with loadMoreComplete(true) or the pull refresh with
 * refreshComplete(). A successful reply appends the list to orders and notifies the wrapper
 * adapter. emptyText shows only while orders is empty, and load more stays on only after a page of
 * 20 or more.
 */
package com.peldelia.returntrip.app.fragment;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

import java.util.List;

class ListResponseHandler extends CustomAsyncResponehandler {
    final WaitSureShipOrderFragment fragment;

    ListResponseHandler(WaitSureShipOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * A set loadingMore flag is consumed here: loadMoreComplete(true) is called and the flag is
     * cleared. Otherwise refreshComplete() is called.
     */
    public void onFailure(Throwable throwable, String s) {
        if (fragment.loadingMore) {
            fragment.refreshFrame.loadMoreComplete(true);
            fragment.loadingMore = false;
            return;
        } else {
            fragment.refreshFrame.refreshComplete();
            return;
        }
    }

    /**
     * Takes the same branch as onFailure. Once an earlier callback has cleared loadingMore, only
     * refreshComplete() is called.
     */
    public void onFinish() {
        if (fragment.loadingMore) {
            fragment.refreshFrame.loadMoreComplete(true);
            fragment.loadingMore = false;
            return;
        } else {
            fragment.refreshFrame.refreshComplete();
            return;
        }
    }

    public void onSuccess(ResponeModel model) {
        // A false status skips the list entirely and goes to the failure handling below.
        if (model.isStatus()) {
            if (fragment.loadingMore) {
                fragment.refreshFrame.loadMoreComplete(true);
                fragment.loadingMore = false;
            } else {
                fragment.refreshFrame.refreshComplete();
            }
            // Items are appended, so orders keeps what it held before this reply.
            List resultObject = (List) model.getResultObject();
            if (resultObject != null && !resultObject.isEmpty()) {
                fragment.orders.addAll(resultObject);
                fragment.wrapperAdapter.notifyDataSetChanged();
            }
            if (fragment.orders.size() > 0) {
                // The empty text shows only while orders is empty.
                fragment.emptyText.setVisibility(View.GONE);
            } else {
                fragment.emptyText.setVisibility(View.VISIBLE);
            }
            // Only a page of at least 20 items enables load more. A shorter page disables it.
            if (resultObject != null && resultObject.size() >= 20) {
                fragment.refreshFrame.setLoadMoreEnable(true);
                return;
            } else {
                fragment.refreshFrame.setLoadMoreEnable(false);
            }
        } else {
            // onFailure already closes the indicator and clears loadingMore, so the check below
            // then finds it false and calls refreshComplete(). For example, a failed load more
            // ends with loadMoreComplete(true) followed by refreshComplete().
            onFailure(null, "\u672A\u52A0\u8F7D\u5230\u6570\u636E");
            if (fragment.loadingMore) {
                fragment.refreshFrame.loadMoreComplete(true);
                fragment.loadingMore = false;
                return;
            } else {
                fragment.refreshFrame.refreshComplete();
                return;
            }
        }
    }
}
