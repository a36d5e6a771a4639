/*
 * Lists the user's car orders in a pull-to-refresh RecyclerView. initViews sets refreshLayout and
 * builds the adapter over orders, wrapped in a RecyclerAdapterWithHF. bindClickListeners and
 * setupRefreshAndBanner use these fields, so initViews must run before them. A pull refresh
 * (CarOrderRefreshHandler) clears orders and requests again. Load more (CarOrderLoadMoreListener)
 * sets loading and requests from orders.size(). CarOrderResponseHandler2 appends the results,
 * closes the matching indicator by the loading flag and decides whether load more stays on. A row
 * tap opens CarTransportDetails with that order.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.HasBeenOrderAdapter;
import com.peldelia.returntrip.app.ui.CarTransportDetails;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.ArrayList;
import java.util.List;

public class CarOrderFragment2 extends BaseFragment implements com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener {

    /**
     * Load more sets this, and CarOrderResponseHandler2 reads it to choose loadMoreComplete(true)
     * over refreshComplete(), then clears it.
     */
    boolean loading;
    HasBeenOrderAdapter adapter;
    TextView loadMoreText;
    PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF wrapperAdapter;
    /**
     * The adapter is built over this same list, so handlers change it in place and then notify the
     * adapter rather than replacing it.
     */
    List<CarOrder> orders =  new ArrayList<CarOrder>();
    Handler handler =  new Handler();

    int pageSize = 6;
    int page = 0;

    @Override
    protected void initViews() {
        loadMoreText = (TextView) findViewById(R.id.tv_loadmore);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.order_recycler_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.order_recycler_view);
        adapter = new HasBeenOrderAdapter(activity, orders);
        wrapperAdapter = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(wrapperAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //加载自定义的布局文件
        rootView = inflater.inflate(R.layout.fragment_order, null);
        return rootView;
    }

    /**
     * Sends the fixed type "2", the current user id, pageSize, page and a fixed 20, in that order.
     * The reply goes to a new CarOrderResponseHandler2 bound to this fragment.
     */
    void loadOrders(int page, int pageSize) {
        HttpRequest.getInstance(activity).getcarOrderList(
                "2",
                AppContext.getInstance().getAppUserId2(), String.valueOf(pageSize), String.valueOf(page), String.valueOf(20),
                new CarOrderResponseHandler2(this)
        );
    }

    @Override
    public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF parent, android.support.v7.widget.RecyclerView.ViewHolder view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("order_stutas","5");
        bundle.putString("order_title","已完成");
        bundle.putInt("position",position);
        // The order is looked up in orders by the clicked position, so positions must match list
        // indices. CarOrder has to be Serializable to be stored this way.
        bundle.putSerializable("orderDetails", orders.get(position));
        openActivity(bundle, CarTransportDetails.class);
    }

    @Override
    protected void bindClickListeners() {
        wrapperAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setupRefreshAndBanner() {
        // The first load is started by autoRefresh(true), posted 150 ms after setup instead of
        // being called inline.
        refreshLayout.postDelayed(new CarOrderAutoRefresh(this), 150);
        // A pull refresh resets page and clears orders, while load more continues from the orders loaded.
        refreshLayout.setPtrHandler(new CarOrderRefreshHandler(this));
        refreshLayout.setOnLoadMoreListener(new CarOrderLoadMoreListener(this));
    }

}
