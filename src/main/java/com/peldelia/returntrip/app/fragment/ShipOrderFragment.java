/*
 * Lists the user's shipped orders in a pull-to-refresh RecyclerView. initViews sets refreshLayout
 * and creates the adapter over orders with its RecyclerAdapterWithHF wrapper. bindClickListeners
 * and setupRefreshAndBanner use these fields, so initViews must run first. A pull refresh
 * (ShipOrderRefreshHandler2) clears orders and requests again. Load more
 * (ShipOrderLoadMoreListener2) sets loading and requests from orders.size().
 * ShipOrderResponseHandler appends the results and closes the matching indicator.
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
import com.peldelia.returntrip.app.adapter.HasBeenShipOrderAdapter;
import com.peldelia.returntrip.app.ui.ShipTransportDetails;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.ArrayList;
import java.util.List;

public class ShipOrderFragment extends BaseFragment implements
		com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener {
	/**
	 * Load more sets this; ShipOrderResponseHandler reads it to choose loadMoreComplete(true) over
	 * refreshComplete() and then clears it.
	 */
	boolean loading;
	HasBeenShipOrderAdapter adapter;
	TextView loadMoreText;
	PtrClassicFrameLayout refreshLayout;
	/**
	 * Shared with the adapter, so handlers change it in place and then notify.
	 */
	List<CarOrder> orders = new ArrayList<CarOrder>();
	Handler handler = new Handler();

	// 下拉刷新需要的參數
	int pageSize = 6;
	int page = 0;
	/**
	 * 加载RecyclerView相关
	 */
	private RecyclerView recyclerView;
	private com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF wrapperAdapter;

	@Override
	protected void initViews() {
		loadMoreText = (TextView) findViewById(R.id.tv_loadmore);
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.order_recycler_view_frame);
		recyclerView = (RecyclerView) findViewById(R.id.order_recycler_view);
		adapter = new HasBeenShipOrderAdapter(activity, orders);
		wrapperAdapter = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(wrapperAdapter);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 加载自定义的布局文件
		rootView = inflater.inflate(R.layout.fragment_order, null);
		return rootView;
	}

	/**
	 * Sends the fixed type "3", the user id, pageSize, page and a fixed 20. The response handler
	 * turns load more on only when a reply holds at least 20 items.
	 */
	void loadOrders(int page, int pageSize) {
		HttpRequest.getInstance(activity).getcarOrderList("3",
				AppContext.getInstance().getAppUserId2(),
				String.valueOf(pageSize), String.valueOf(page),
				String.valueOf(20), new ShipOrderResponseHandler(this));
	}

	@Override
	public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF parent,
			android.support.v7.widget.RecyclerView.ViewHolder view, int position) {
		Bundle bundle = new Bundle();
		bundle.putString("order_stutas", "5");
		bundle.putString("order_title", "已完成");
		bundle.putInt("position", position);
		// The order at the clicked position in orders is passed as a Serializable, along with
		// fixed status and title extras.
		bundle.putSerializable("orderDetails", orders.get(position));
		openActivity(bundle, ShipTransportDetails.class);
	}

	@Override
	protected void bindClickListeners() {
		wrapperAdapter.setOnItemClickListener(this);
	}

	@Override
	protected void setupRefreshAndBanner() {
		// The first load comes from autoRefresh(true), posted 150 ms after setup.
		refreshLayout.postDelayed(new ShipOrderAutoRefresh(this), 150);
		refreshLayout
				.setPtrHandler(new ShipOrderRefreshHandler2(this));
		// 加载更多
		refreshLayout
				.setOnLoadMoreListener(new ShipOrderLoadMoreListener2(this));
	}
}
