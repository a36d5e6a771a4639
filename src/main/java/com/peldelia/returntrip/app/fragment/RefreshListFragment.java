/*
 * Pull-to-refresh list fragment, built on OrderListFragment, that loads pages by posting one fixed
 * request. The request's URL, result class and parameters, and the list adapter, come from a
 * RefreshListBuilder. The page number is written into the shared params before each post, and
 * replies go to the inherited responseHandler.
 */
package com.peldelia.returntrip.app.fragment;

import android.annotation.SuppressLint;

import com.peldelia.returntrip.http.otherhttp.RequestModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * 需要带有下拉刷新上拉加载的RecyclerView, 且url，adapter,listener不会改变的地方
 *
 */
public final class RefreshListFragment<T> extends OrderListFragment implements com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener {
    RequestModel request = new RequestModel();
    RequestParams params = null;
    private CustomAsyncHttpClient httpClient;

    /**
     * Reads a new builder, so url, targetClass and adapter stay null and params holds only
     * pageSize 20.
     */
    public RefreshListFragment() {
        RefreshListBuilder builder = new RefreshListBuilder();
        request.setUrl(builder.url);
        params = builder.params;
        request.setParams(params);
        request.setCls(builder.targetClass);
        adapter = builder.adapter;
        externalLoadMoreListener = builder.refreshListener;
    }

    @SuppressLint("ValidFragment")
    RefreshListFragment(RefreshListBuilder builder) {
        request.setUrl(builder.url);
        // params is the builder's own object, so addParam on either side changes the request that
        // is posted.
        params = builder.params;
        request.setParams(params);
        request.setCls(builder.targetClass);
        adapter = builder.adapter;
        externalLoadMoreListener = builder.refreshListener;
    }

    @Override
    protected void initViews() {
        super.initViews();
        httpClient = new CustomAsyncHttpClient(getActivity());
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Resets to page 0 and starts the pull-to-refresh, so loading goes through the normal refresh
     * path.
     */
    @Override
    public void refreshData() {
        page = 0;
        params.put("pageNo", page);
        refreshLayout.autoRefresh(true);
    }

    @Override
    public void loadFirstPage() {
        page = 0;
        params.put("pageNo", "" + page);
        httpClient.post(request, responseHandler);
    }

    @Override
    public void loadNextPage() {
        // Posts with whatever page holds; this method does not change it.
        params.put("pageNo", "" + page);
        httpClient.post(request, responseHandler);
    }
}
