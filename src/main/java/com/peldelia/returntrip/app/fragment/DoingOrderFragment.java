/*
 * Shows a pull-to-refresh list of the user's in-progress car orders, built from four separate
 * server lists: the wait-confirm, wait-goods, transport and arrived states. A refresh or load-more
 * sets pendingRequests to 4 and calls loadOrders, which requests one state's list. The shared
 * response handler then appends the rows, adds them to that state's counter, lowers
 * pendingRequests and calls loadOrders again, so the four requests run one after another. Once the
 * count reaches zero, loadOrders decides whether load-more stays on and whether the empty hint
 * shows.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.DoingOrderAdapter;
import com.peldelia.returntrip.app.ui.CarTransportDetails;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.ArrayList;
import java.util.List;

public class DoingOrderFragment extends BaseFragment implements OnItemClickListener {
    PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    DoingOrderAdapter adapter;
    protected TextView loadMoreHint;
    private RecyclerAdapterWithHF wrapperAdapter;
    private List<CarOrder> orders = new ArrayList<CarOrder>();

    Handler handler = new Handler();
    private boolean loading = false;
    private int pageSize = 2;
    private int pageIndex = 0;
    /**
     * Rows of each state appended so far; each doubles as the start offset of that state's next
     * request, so 20 loaded arrived orders make the next arrived request start at 20.
     */
    int waitConfirmCount = 0;
    int waitGoodsCount = 0;
    int transportCount = 0;
    int arrivedCount = 0;
    /**
     * Counter value captured just before a state's request is sent; if it still equals the counter
     * when the round ends, that request added no rows.
     */
    int waitGoodsOffset = 0;
    int transportOffset = 0;
    int arrivedOffset = 0;
    HttpRequest httpRequest;

    // number of order lists still to be requested in the current round
    int pendingRequests = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, null);

        return rootView;
    }

    @Override
    protected void initViews() {
        loadMoreHint = (TextView) findViewById(R.id.tv_loadmore);
        loadMoreHint.setVisibility(View.GONE);
        appContext = AppContext.getInstance();
        httpRequest = HttpRequest.getInstance(getActivity());
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.order_recycler_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.order_recycler_view);
        adapter = new DoingOrderAdapter(activity, orders);
        // Lets the adapter ask for a reload: its callback makes the refresh layout refresh
        // automatically.
        adapter.addOnRefreshListener(new ListRefreshListener(this));
        wrapperAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, ViewHolder vh, int position) {
        // Parses the waybill status string; a non-numeric status throws NumberFormatException
        // before anything opens.
        Integer t =  Integer.valueOf(orders.get(position).getWaybillStatus());

        Bundle bundle = new Bundle();
        if(t == 2) {
            bundle.putString("order_stutas","2");
            bundle.putString("order_title", "待取货");
        }
        else if(t == 3) {
                bundle.putString("order_stutas", "3");
                bundle.putString("order_title", "待货主确认");
        }
        else if(t == 4) {
                bundle.putString("order_stutas", "4");
                bundle.putString("order_title", "运送中");
        }
        else {
            bundle.putString("order_stutas", "5");
            bundle.putString("order_title", "已送达");
        }

        bundle.putInt("position", position);
        bundle.putSerializable("orderDetails", this.adapter.getItem(position));
        openActivity(bundle, CarTransportDetails.class);
    }

    @Override
    protected void bindClickListeners() {
        wrapperAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setupRefreshAndBanner() {
        refreshLayout.setPtrHandler(new PullRefreshHandler5(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreHandler3(this));
    }

    public void startRefresh() {
        // Schedules the header refresh runnable 150 ms later on the layout's queue, once for every
        // onResume.
        refreshLayout.postDelayed(new HeaderRefreshRunnable(this), 150);
    }

    /**
     * One handler serves all four requests; it tells the states apart only by the status of the
     * first row returned.
     */
    CustomAsyncResponehandler responseHandler = new OrderResponseHandler3(this);

    final void loadOrders() {
        Log.e("==", "1==" + pendingRequests);
        // Trace: a refresh sets 4, so the wait-confirm list goes first; its response drops the
        // count to 3 and calls back here for wait-goods, then transport at 2, arrived at 1, and
        // finally 0 lands in default.
        switch (pendingRequests) {
            case 1:
                arrivedOffset = arrivedCount;
                httpRequest.getcarOrderList("" + appContext.getUserType2(),
                                appContext.getAppUserId2(),
                        OrderState.ORDER_STATE_ARRIVED.code,"" + arrivedCount, "20",
                        responseHandler);
                break;
            case 2:
                transportOffset = transportCount;
                httpRequest.getcarOrderList("" + appContext.getUserType2(),
                        appContext.getAppUserId2(), OrderState.ORDER_STATE_TRANSPORT.code,"" + transportCount, "20",
                        responseHandler);
                break;
            case 3:
                waitGoodsOffset = waitGoodsCount;
                httpRequest.getcarOrderList("" + appContext.getUserType2(),
                        appContext.getAppUserId2(), OrderState.ORDER_WAIT_GETGOODS.code,"" + waitGoodsCount, "20",
                        responseHandler);
                break;
            case 4:
                waitGoodsOffset = waitConfirmCount;
                httpRequest.getcarOrderList("" + appContext.getUserType2(),
                        appContext.getAppUserId2(), OrderState.ORDER_WAIT_CARGO_COMFIRM.code, "" + waitConfirmCount, "20",
                        responseHandler);
                break;
            default:
                // Load-more is turned off when no wait-confirm rows are loaded and this round's
                // wait-goods, transport and arrived requests each added nothing.
                if(waitConfirmCount == 0 &&
                        waitGoodsOffset == waitGoodsCount &&
                        transportOffset == transportCount &&
                        arrivedOffset == arrivedCount) {
                    refreshLayout.setLoadMoreEnable(false);
                }
                // The hint is shown only while no order of any state is loaded.
                if(waitConfirmCount == 0 &&
                        waitGoodsCount == 0 &&
                        transportCount == 0&&
                        arrivedCount == 0){
                    loadMoreHint.setVisibility(View.VISIBLE);
                }
                else {
                    loadMoreHint.setVisibility(View.GONE);
                }


                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }
}
