package com.peldelia.returntrip.app.fragment;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.FindShipGoodsList;

import java.util.List;

/**
 * Handles the reply for one page. On failure a toast is shown and a running load-more ends; the
 * list stays as it was.
 */
class PushShipResponseHandler extends CustomAsyncResponehandler {
    final PushShipGoodsFragment fragment;

    PushShipResponseHandler(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        fragment.showToast("加载失败");
        if (fragment.loadingMore) {
            fragment.refreshLayout.loadMoreComplete(true);
            fragment.loadingMore = false;
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(ResponeModel response) {
        // loadingMore picks the ending call and is reset, so the next reply counts as a refresh
        // unless load-more sets it again.
        if (fragment.loadingMore) {
            fragment.refreshLayout.loadMoreComplete(true);
            fragment.loadingMore = false;
        } else {
            fragment.refreshLayout.refreshComplete();
        }
        if (response.getResultObject() != null) {
            List<FindShipGoodsList> newAdd = (List<FindShipGoodsList>) response.getResultObject();
        /*
        遍历添加数据 集合到列表中
         */
            fragment.goodsList.addAll(newAdd);
        /*
        刷新列表
         */
            fragment.adapterWrapper.notifyDataSetChanged();

            // The placeholder is hidden once any item exists, and nothing here shows it again.
            if (fragment.goodsList.size() > 0) {
                fragment.loadMoreView.setVisibility(View.GONE);
            }
            // A full page of 20 means more may follow, so load-more is enabled. A shorter page
            // disables it.
            if (newAdd.size() >= 20) {
                fragment.refreshLayout.setLoadMoreEnable(true);
            } else {
                fragment.refreshLayout.setLoadMoreEnable(false);
            }
        }
    }
}
