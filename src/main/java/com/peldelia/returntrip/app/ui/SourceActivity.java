/*
 * Shows the signed-in user's car posts in a RecyclerView, wrapped for header and footer support,
 * inside a pull-to-refresh layout. Refresh, load more, item click, long press and the network
 * answers are each handed to small listener and handler classes that take this activity, which is
 * why the list, adapter, refresh layout, loading flag and load-more view are package-private.
 * Posts are fetched ten at a time by item offset. A delete goes to the server first, and its
 * handler then reloads the list.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.SourceAdapter;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.MySourceModel;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资源: the user's return-trip car posts, with pull-to-refresh, load more and long-press delete.
 */
public class SourceActivity extends BaseActivity {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    PtrClassicFrameLayout refreshLayout;
    List<MySourceModel> sourceList = new ArrayList<>();
    SourceAdapter sourceAdapter;
    private com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF loadMoreWrapper;
    boolean loading = false;
    TextView loadMoreView;

    /**
     * Requests 10 posts from the item offset pageNo; SourceListResponseHandler appends them.
     */
    void loadPage(int pageNo) {
        // The user id comes from the app-wide context. Offset and page size are sent as strings,
        // so the second batch of ten is requested with "10", not with a page number of 2.
        HttpRequest.getInstance(this).getReturnPostList(AppContext.getInstance().getAppUserId2(),
                String.valueOf(pageNo), String.valueOf(10), new SourceListResponseHandler(this));
    }

    /**
     * Deletes the return post; DeleteSourceResponseHandler reloads the list.
     */
    void deleteSource2(String returnPostId) {
        HttpRequest.getInstance(this).deleteSource(returnPostId, new DeleteSourceResponseHandler(this));
    }

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle("我的资源");
        titleBar.setBackBtn2FinishPage(this);
        titleBar.setRightImage(R.mipmap.car_add, new OpenSendCarListener(this));

        loadMoreView = findView(R.id.tv_loadmore);
        refreshLayout = findView(R.id.source_recycler_view_fl);
        recyclerView = findView(R.id.source_recycler_view);
        sourceAdapter = new SourceAdapter(this, sourceList);
        sourceAdapter.setListener(new SourceItemLongListener(this));
        // The wrapper, not sourceAdapter, is what the RecyclerView gets, and the wrapper also
        // carries the item-click listener.
        loadMoreWrapper = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(sourceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loadMoreWrapper);

        // The first load is posted 150 ms later rather than run here, so it runs on the main
        // thread after onCreate returns. The refresh handler and load-more listener are attached
        // right after.
        refreshLayout.postDelayed(new SourceReloadRunnable(this), 150);
        refreshLayout.setPtrHandler(new SourceRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SourceLoadMoreListener(this));
        loadMoreWrapper.setOnItemClickListener(new SourceItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source);
        initViews();
    }

    /** Back from a post's details (which may have deleted it) or from posting, the list loads again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.autoRefresh(true);
    }
}
