/*
 * Shows a pull-to-refresh list of car orders, fetched 20 at a time and handled by
 * CarOrderResponseHandler, which updates this fragment's package-visible fields. An auto-refresh,
 * a pull, or the "WaitSureOrderFragment" broadcast clears the list and requests offset 0.
 * Load-more sets loadingMore and requests from the current list size. Tapping a row opens
 * CarTransportDetails with the order object and its position.
 */
package com.peldelia.returntrip.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.WaitSureOrderAdapter;
import com.peldelia.returntrip.app.ui.CarTransportDetails;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.ArrayList;
import java.util.List;

public class WaitSureCarOrderFragment extends BaseFragment implements com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener {

	PtrClassicFrameLayout refreshFrame;
	private RecyclerView recyclerView;
	private WaitSureOrderAdapter adapter;
	/**
	 * Shared with CarOrderResponseHandler, which appends each returned page. Its size becomes the
	 * next load-more offset.
	 */
	List<CarOrder> orders = new ArrayList<>();
	RecyclerAdapterWithHF wrapperAdapter;

	TextView emptyText;

	
	Handler handler = new Handler();

	/** 是否加载更多 */
	boolean loadingMore = false;

	/**
	 * Only ever set to 0 and passed as the first offset; load-more uses orders.size() instead.
	 */
	int page = 0;

	/**
	 * Registered in initViews and unregistered in onDestroy. A matching broadcast reloads the list
	 * the same way a pull does.
	 */
	private BroadcastReceiver orderRefreshReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			page = 0;
			orders.clear();
			wrapperAdapter.notifyDataSetChanged();
			loadOrders(page);
		}
	};

	@Override
	protected void initViews() {
		// Senders must broadcast the action "WaitSureOrderFragment" to trigger a reload here.
		getActivity().registerReceiver(orderRefreshReceiver, new IntentFilter("WaitSureOrderFragment"));

		// The load-more text view doubles as the empty text. The handler shows it only while
		// orders is empty.
		emptyText = (TextView) findViewById(R.id.tv_loadmore);
		refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.order_recycler_view_frame);
		recyclerView = (RecyclerView) findViewById(R.id.order_recycler_view);

		adapter = new WaitSureOrderAdapter(activity, orders);
		wrapperAdapter = new RecyclerAdapterWithHF(adapter);

		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(wrapperAdapter);
	}

	@Override
	public void onItemClick(RecyclerAdapterWithHF adapter, ViewHolder holder, int position) {
		Bundle bundle = new Bundle();
		// Fixed extras describe this list to the details screen, and the tapped order and its
		// position are passed along with them.
		bundle.putString("order_stutas", "1");
		bundle.putString("order_title", "待确认");
		bundle.putInt("position", position);
		bundle.putSerializable("orderDetails", orders.get(position));
		openActivity(bundle, CarTransportDetails.class);

	}

	@Override
	protected void bindClickListeners() {
		wrapperAdapter.setOnItemClickListener(this);
	}

	@Override
	protected void setupRefreshAndBanner() {

		// 自动刷新
		refreshFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Fires 150 ms after setup and triggers onRefreshBegin, which performs the first
				// load.
				refreshFrame.autoRefresh(true);
			}
		}, 150);

		refreshFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
				// The list is cleared before the request so the handler can append without
				// duplicating earlier rows.
				page = 0;
				orders.clear();
				wrapperAdapter.notifyDataSetChanged();
				loadOrders(page);
			}
		});
		// 加载更多
		refreshFrame.setOnLoadMoreListener(new com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// The flag is set before the request so the handler stops the footer. With 20 rows
				// shown, the offset sent is 20.
				loadingMore = true;
				loadOrders(orders.size());
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_order, null);
		return rootView;
	}

	private void loadOrders(final int pageNo) {

		// Page size 20 matches the handler's full-page test that decides whether load-more stays
		// enabled.
		HttpRequest.getInstance(activity).getcarOrderList("2", AppContext.getInstance().getAppUserId2(), "1", String.valueOf(pageNo), String.valueOf(20), new CarOrderResponseHandler(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters using getActivity() after super.onDestroy. The receiver was registered on
		// that same activity in initViews.
		getActivity().unregisterReceiver(orderRefreshReceiver);
	}

}
