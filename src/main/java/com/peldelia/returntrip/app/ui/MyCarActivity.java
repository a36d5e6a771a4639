/*
 * Lists the user's vehicles in a pull-to-refresh list and keeps it current. An automatic refresh
 * 150 ms after creation, a manual pull, an "AddCarActivity" broadcast and a successful delete all
 * call loadCars(0), which replaces carList with the response rows. Long-pressing a vehicle whose
 * CheXiang value is "11" asks for confirmation and then deletes it through deleteCar. initViews
 * registers the broadcast receiver and onDestroy unregisters it, so the two calls stay paired.
 */
package com.peldelia.returntrip.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrHandler;
import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.MyCarAdapter;
import com.peldelia.returntrip.app.adapter.OnItemLongClickListener;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.http.otherhttp.net.ResponseHelper;
import com.peldelia.returntrip.http.otherhttp.net.ResponseListener;
import com.peldelia.returntrip.model.other.MyCarModel;
import com.peldelia.returntrip.widget.NoticeDialog;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

public class MyCarActivity extends BaseActivity {

    private RecyclerView recyclerView;
    PtrClassicFrameLayout refreshFrame;
    List<MyCarModel> carList = new ArrayList<>();
    MyCarAdapter carAdapter;
    private com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF loadMoreWrapper;
    boolean loading = false;
    private TitleBar titleBar;
    TextView loadMoreView;
    /**
     * Any broadcast with action "AddCarActivity" reloads from page 0. It is registered in
     * initViews and unregistered in onDestroy.
     */
    private BroadcastReceiver addCarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCars(0);
        }
    };

    /**
     * Sends a delete for the given vehicle id. Only message code 0 triggers a reload; other codes
     * and error responses leave the list unchanged.
     */
    void deleteCar(String carId) {
        HttpRequest httpRequest = HttpRequest.getInstance(this);
        CustomAsyncResponehandler responseHandler = new CustomAsyncResponehandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                ResponseHelper.onResponseGeneralData(MyCarActivity.this, statusCode, headers, bytes, new ResponseListener<MyCarModel>() {
                    @Override
                    public void onResponseData(MyCarModel t) {
                        if (t.getMsgCode() == 0) {
                            loadCars(0);
                        }
                    }

                    @Override
                    public void onResponseBeforeData(List<MyCarModel> t) {
                    }

                    @Override
                    public void onResponserError() {
                    }
                });
            }
        };
        httpRequest.deleteSource(carId, responseHandler);
    }

    /**
     * Requests page pageIndex with a page size of 20, so loadCars(0) sends "0" and "20". On code 0
     * it replaces carList with the rows, turns off load-more and shows the empty text only when no
     * rows came back.
     */
    void loadCars(int pageIndex) {
        HttpRequest httpRequest = HttpRequest.getInstance(this);
        CustomAsyncResponehandler responseHandler = new CustomAsyncResponehandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                ResponseHelper.onResponseGeneralDataList(MyCarActivity.this, statusCode, headers, bytes, new ResponseListener<MyCarModel>() {
                    @Override
                    public void onResponseData(MyCarModel t) {
                        // Runs before the message code check, and onResponserError calls it too,
                        // so the pull indicator stops on every parsed or error response.
                        refreshFrame.refreshComplete();
                        if (t.getMsgCode() == 0) {
                            carList.clear();
                            carList.addAll(t.getRows());

                            refreshFrame.setLoadMoreEnable(false);
                            carAdapter.notifyDataSetChanged();
                            if(carList.size() == 0){
                                loadMoreView.setVisibility(View.VISIBLE);
                            } else {
                                loadMoreView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onResponseBeforeData(List<MyCarModel> t) {
                    }

                    @Override
                    public void onResponserError() {
                        refreshFrame.refreshComplete();
                    }
                });
            }
        };
        httpRequest.listMyCars(AppContext.getInstance().getAppUserId2(), String.valueOf(pageIndex), String.valueOf(20), responseHandler);

    }

    private void initViews() {
        // This registration matches the unregisterReceiver call in onDestroy, and any broadcast
        // with this action reloads page 0.
        registerReceiver(addCarReceiver, new IntentFilter("AddCarActivity"));
        titleBar = findView(R.id.title);
        titleBar.setTitle("我的车辆");
        titleBar.setBackBtn2FinishPage(this);
        titleBar.setRightImage(R.mipmap.car_add, new MyCarAddListener(this));

        loadMoreView = findView(R.id.tv_loadmore);
        refreshFrame = findView(R.id.source_recycler_view_fl);
        recyclerView = findView(R.id.source_recycler_view);
        carAdapter = new MyCarAdapter(this, carList);
        carAdapter.setListener(new OnItemLongClickListener<MyCarModel>() {
            @Override
            public void onItemLongClick(ViewGroup parent, View view, final MyCarModel data, int position) {
                // Only vehicles whose CheXiang equals "11" offer deletion, and for any other value
                // the long press does nothing. The dialog's button hides the dialog before sending
                // the delete.
                if (data.getCheXiang().equals("11")) {
                    final NoticeDialog noticeDialog = new NoticeDialog(MyCarActivity.this);
                    noticeDialog.showDialog("温馨提示", "确认删除?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            noticeDialog.hiddenDialog();
                            deleteCar(data.getMyCarId());
                        }
                    });
                }
            }
        });

        loadMoreWrapper = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(carAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loadMoreWrapper);

        // The first load starts here: 150 ms after being posted, autoRefresh triggers
        // onRefreshBegin, which calls loadCars(0).
        refreshFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshFrame.autoRefresh();
            }
        }, 150);
        refreshFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCars(0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // A pull is allowed only when the list is scrolled to the top and nested scrolling
                // is enabled.
                return !recyclerView.canScrollVertically(-1) && recyclerView.isNestedScrollingEnabled();
            }
        });
        // The load-more callback is empty, and loadCars turns load-more off after each success.
        // Every call in this class passes page 0, so no later page is ever requested.
        refreshFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        });
        // Taps on rows go through the header/footer wrapper to MyCarItemClickListener.
        loadMoreWrapper.setOnItemClickListener(new MyCarItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        initViews();
    }

    /**
     * Unregisters the receiver that initViews registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(addCarReceiver);
    }
}
