/*
 * Shows orders in a pull-to-refresh list. The list is filled by four paged requests, one per order
 * state, sent one after another. Refresh and load-more both set pendingRequests to 4 and call
 * requestOrders. Each reply is handled by OrderResponseHandler2, which adds the orders to the
 * adapter, raises the matching count, decrements pendingRequests and calls requestOrders again for
 * the next state. At zero, the default branch decides whether load-more stays on and whether the
 * tv_loadmore text shows. Tapping a row opens ShipTransportDetails with the order and its state.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.ShipDoingOrderAdapter;
import com.peldelia.returntrip.app.ui.ShipTransportDetails;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment2 extends BaseFragment implements com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener {
    PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    ShipDoingOrderAdapter adapter;
    private com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF wrapperAdapter;
    //实体list
    private List<CarOrder> orders = new ArrayList<CarOrder>();
    protected TextView loadMoreView;
    /**
     * One handler serves all four requests, and it tells replies apart only by the status of the
     * first order they carry.
     */
    CustomAsyncResponehandler responseHandler = new OrderResponseHandler2(this);

    Handler handler = new Handler();

    private boolean loading = false;
    private int startPage = 2;
    private int startOffset = 0;

    ///网络///
    HttpRequest httpRequest;
    /**
     * Each count is how many orders of that state are loaded so far, and it is sent as the offset
     * of that state's next page.
     */
    int                confirmedCount  = 0;//待货主确认订单数量
    int                waitGetGoodsCount  = 0;//待取货订单数量
    int                transportCount     = 0;//运送中数量
    int                arrivedCount       = 0;//已送达数量
    /**
     * Each total holds its count as it was when that state's request went out, so after a round
     * equal values mean that request added nothing.
     */
    int                waitGoodsTotal   = 0;//待取货订单总数量(用于最终判断是否还要加载更多)
    int                transportTotal     = 0;//运送中总数量(用于最终判断是否还要加载更多)
    int                arrivedTotal       = 0;//已送达总数量(用于最终判断是否还要加载更多)
    int                confirmedTotal     = 0;//待货主确认总数量(用于最终判断是否还要加载更多)

    /**
     * Steps left in the current round: 4 asks for 待货主确认, 3 for 待取货, 2 for 运送中, 1 for 已送达, and 0 or
     * less ends the round.
     */
    int pendingRequests = 0;

    /**
     * Sends the request for the step named by pendingRequests, or closes the round. Each request
     * asks for 20 orders of one state starting at that state's count; for example, with
     * confirmedCount 20 the next 待货主确认 page starts at offset 20.
     */
    void requestOrders() {
        Log.e("==","1=="+pendingRequests);
        switch (pendingRequests) {
            case 1:
                // The snapshot is taken before sending, so the end-of-round check can see whether
                // this state grew.
                arrivedTotal = arrivedCount;
                httpRequest.getcarOrderList(appContext.getUserType2()+"", appContext.getAppUserId2(), OrderState.ORDER_STATE_ARRIVED.code,arrivedCount+"", "20", responseHandler);//已送达
                break;
            case 2:
                transportTotal = transportCount;
                httpRequest.getcarOrderList(appContext.getUserType2() + "", appContext.getAppUserId2(), OrderState.ORDER_STATE_TRANSPORT.code, transportCount + "", "20", responseHandler);//运送中
                break;
            case 3:
                waitGoodsTotal = waitGetGoodsCount;
                httpRequest.getcarOrderList(appContext.getUserType2()+"", appContext.getAppUserId2(), OrderState.ORDER_WAIT_GETGOODS.code,waitGetGoodsCount + "", "20", responseHandler);//待取货(接单司机)
                break;
            case 4:
                //待货主确认订单
                confirmedTotal = confirmedCount;
                httpRequest.getcarOrderList(appContext.getUserType2() + "", appContext.getAppUserId2(), OrderState.ORDER_WAIT_CARGO_COMFIRM.code, confirmedCount + "", "20", responseHandler);
                break;
            default:
                // Load-more is switched off only when no state gained orders this round. For
                // example, totals 20, 0, 5, 0 against counts 20, 0, 5, 0 mean every page came back
                // empty, while a count of 40 against a total of 20 keeps it on.
                if (confirmedTotal == confirmedCount && waitGoodsTotal == waitGetGoodsCount && transportTotal == transportCount && arrivedTotal == arrivedCount){
                    //所有数据都已经加载完毕

                    refreshLayout.setLoadMoreEnable(false);
                }
                // The tv_loadmore text shows only when nothing is loaded in any of the four
                // states.
                if (confirmedCount==0 &&waitGetGoodsCount ==0 && transportCount ==0 && arrivedCount == 0) {
                    loadMoreView.setVisibility(View.VISIBLE);
                } else {
                    loadMoreView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        loadMoreView = (TextView) findViewById(R.id.tv_loadmore);
        loadMoreView.setVisibility(View.GONE);
        appContext = AppContext.getInstance();
        httpRequest=HttpRequest.getInstance(getActivity());
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.order_recycler_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.order_recycler_view);
        // The RecyclerView uses the header/footer wrapper around this adapter, and the wrapper is
        // what reports item clicks.
        adapter = new ShipDoingOrderAdapter(activity,orders);
        // When the adapter fires this callback, the whole list reloads through autoRefresh.
        adapter.addOnRefreshListener(new OrderRefreshCallback(this));
        wrapperAdapter = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF wrapper, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        // getWaybillStatus must hold an integer string, or Integer.valueOf throws. States 2, 3 and
        // 4 get their own titles; any other value is opened as 已送达 with status 5.
        int orderState = Integer.valueOf(orders.get(position).getWaybillStatus());
        Bundle bundle = new Bundle();
        if (orderState == 2) {
            bundle.putString("order_stutas", "2");
            bundle.putString("order_title", "待取货");
        } else if (orderState == 3){
            bundle.putString("order_stutas", "3");
            bundle.putString("order_title", "待货主确认");
        } else if (orderState == 4){
            bundle.putString("order_stutas", "4");
            bundle.putString("order_title", "运送中");
        } else {
            bundle.putString("order_stutas", "5");
            bundle.putString("order_title", "已送达");
        }
        bundle.putInt("position", position);
        bundle.putSerializable("orderDetails",adapter.getItem(position));
        openActivity(bundle, ShipTransportDetails.class);
    }

    @Override
    protected void bindClickListeners() {
        wrapperAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setupRefreshAndBanner() {
        refreshLayout.setPtrHandler(new OrderPtrHandler(this));

        refreshLayout.setOnLoadMoreListener(new OrderLoadMoreListener(this));
    }

    public void refreshOrders() {
        // View.postDelayed runs the refresh on the UI thread 150 ms later instead of inside the
        // caller.
        refreshLayout.postDelayed(new RefreshRunnable2(this), 150);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list, but OrderPtrHandler skips the reload while a round is
        // still running.
        refreshOrders();
    }
}
