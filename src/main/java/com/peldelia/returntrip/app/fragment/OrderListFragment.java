/*
 * Abstract base for a paged order list with pull-to-refresh and load-more. Subclasses supply the
 * row adapter and implement loadFirstPage and loadNextPage, and this class wires the refresh
 * gesture, the delayed first load and load-more to those two methods. responseHandler is a
 * PageResponseHandler built around this fragment. Item clicks are passed on to
 * externalLoadMoreListener when one is set.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.RefreshAdapter;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

public abstract class OrderListFragment<T> extends BaseFragment implements com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener {
    
    protected PtrClassicFrameLayout refreshLayout;
    protected TextView emptyView;
    protected RecyclerView recyclerView;
    protected RefreshAdapter adapter;

    protected com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF wrapperAdapter  = null;
    
    int page = 0;
    
    public CustomAsyncResponehandler responseHandler = new PageResponseHandler(this);
    
    /**
     * Receives every row click forwarded from onItemClick. While it is null, clicks do nothing.
     */
    com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener externalLoadMoreListener;
    

    /**
     * Leaves adapter null, so a subclass using this constructor must set adapter before initViews
     * wraps it.
     */
    protected OrderListFragment() {
    }
    
    protected OrderListFragment(RefreshAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void initViews() {
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.order_recycler_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.order_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        wrapperAdapter = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        emptyView = (TextView) findViewById(R.id.tv_loadmore);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void bindClickListeners() {
        this.wrapperAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setupRefreshAndBanner() {
        // The first page load is posted to run 150 ms later rather than called inline.
        this.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFirstPage();
            }
        }, 150L);
        this.refreshLayout.setPtrHandler(new com.chanven.commonpulltorefresh.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
                loadFirstPage();
            }
        });
        // Load-more starts switched off, and nothing in this class turns it on.
        refreshLayout.setLoadMoreEnable(false);
        this.refreshLayout.setOnLoadMoreListener(new com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadNextPage();
            }
        });
    }

    /**
     * Starts the refresh through refreshLayout, so it ends in the PtrHandler above and therefore
     * in loadFirstPage.
     */
    public void refreshData() {
        this.refreshLayout.autoRefresh(true);
    }
    
    public abstract void loadFirstPage();
    
    public abstract void loadNextPage();

    @Override
    public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF parent, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        if (externalLoadMoreListener != null)
            externalLoadMoreListener.onItemClick(parent, holder, position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, null);
        return rootView;
    }
}
