/*
 * Lists the user's posted return ships ten at a time by item offset. Pull-to-refresh, load more,
 * item click and long-press delete are handled by listener and handler classes that take this
 * activity. A broadcast with action "SendShipActivity" reaches SourceShipReloadReceiver for as
 * long as the activity exists. Loads and deletes both go through the shared HttpRequest instance.
 * A delete uses the same endpoint as car posts but its own response handler.
 */
package com.peldelia.returntrip.app.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.SourceShipAdapter;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.MySourceShipModel;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的船源：我发布的回程船列表，下拉刷新、加载更多、长按删除，点击查看详情
 */
public class SourceShipActivity extends BaseActivity {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    PtrClassicFrameLayout refreshLayout;
    TextView loadMoreView;
    List<MySourceShipModel> shipList = new ArrayList<>();
    SourceShipAdapter shipAdapter;
    private RecyclerAdapterWithHF wrapperAdapter;
    boolean loading = false;
    /**
     * This is created with the activity, so the same instance is registered in onCreate and
     * unregistered in onDestroy. Unregistering an object that was never registered would throw.
     */
    private BroadcastReceiver reloadReceiver = new SourceShipReloadReceiver(this);

    /**
     * 获取我的回程船列表，offset 为已加载的条数
     */
    void loadShipPage(int offset) {
        HttpRequest.getInstance(this).myReturnPostShips(AppContext.getInstance().getAppUserId2(),
                String.valueOf(offset), String.valueOf(10), new SourceShipListResponseHandler(this));
    }

    /**
     * 删除回程船
     */
    void deleteShip(String returnPostId) {
        HttpRequest.getInstance(this).deleteSource(returnPostId, new DeleteSourceShipResponseHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_ship);
        // The receiver stays registered from here until onDestroy, so it also hears the broadcast
        // while the screen is in the background.
        registerReceiver(reloadReceiver, new IntentFilter("SendShipActivity"));
        titleBar = findView(R.id.title);
        titleBar.setTitle("我的船源");
        titleBar.setBackBtn2FinishPage(this);
        setTitleWithAction("发布", new OpenSendShipListener(this));

        loadMoreView = findView(R.id.tv_loadmore);
        refreshLayout = findView(R.id.source_recycler_view_fl);
        recyclerView = findView(R.id.source_recycler_view);
        shipAdapter = new SourceShipAdapter(this, shipList);
        shipAdapter.setListener(new SourceShipItemLongListener(this));
        wrapperAdapter = new RecyclerAdapterWithHF(shipAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.setOnItemClickListener(new SourceShipItemClickListener(this));

        // The handlers are attached before the delayed first load is posted. The 150 ms delay
        // moves that load past the end of onCreate.
        refreshLayout.setPtrHandler(new SourceShipRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SourceShipLoadMoreListener(this));
        refreshLayout.postDelayed(new SourceShipReloadRunnable(this), 150);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reloadReceiver);
    }
}
