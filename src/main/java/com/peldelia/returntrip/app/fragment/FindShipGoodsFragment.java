/*
 * Shows a paged, pull-to-refresh list fetched by getRecommendsShipList and filtered by start port,
 * end port, loading date and cargo type. Each filter choice writes into the shared queryModel and
 * reloads from offset 0, which clears the list first. Load-more appends the next 20 rows, using
 * the current list size as the offset. The loadingMore flag is set by the load-more listener and
 * cleared in the response callbacks, and it tells those callbacks which indicator to stop. Tapping
 * a row opens a details screen with that row's waybill id.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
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
import com.peldelia.returntrip.app.adapter.FindShipGoodsAdapter;
import com.peldelia.returntrip.app.ui.ShipGoodsDetails;
import com.peldelia.returntrip.callbacks.ErrorCallback;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.model.other.FindShipGoodsList;
import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.model.other.PushShipQueryModel;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.widget.Callback;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.DividerItemDecoration;
import com.peldelia.returntrip.widget.OnPortSelectedListener;
import com.peldelia.returntrip.widget.PortPicker;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class FindShipGoodsFragment extends BaseFragment implements View.OnClickListener, com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener, OnCitySelectedListener {

	TextView startAddressText;
	TextView endAddressText;
	TextView timeText;
	TextView carTypeText;

	PtrClassicFrameLayout refreshFrame;
	private RecyclerView recyclerView;
	private FindShipGoodsAdapter shipGoodsAdapter;
	/**
	 * Backing list for shipGoodsAdapter, and the row positions index into it. Clearing or
	 * appending must be followed by notifyDataSetChanged on wrapperAdapter.
	 */
	List<FindShipGoodsList> ships = new ArrayList<>();
	RecyclerAdapterWithHF wrapperAdapter;
	TextView loadMoreText;
	private TypeSelectPopup carTypeDialog;
	private DateTimePicker timeDialog;
	private PortPicker startFilterPopup;
	private PortPicker endFilterPopup;
	private View filterLayout;

	/**正在加载更多中*/
	boolean loadingMore = false;
	
	/**
	 * Holds the current filters. Every reload sends the whole model, so a filter stays in effect
	 * until it is set to null.
	 */
	PushShipQueryModel queryModel = new PushShipQueryModel();

	@Override
	protected void initViews() {
		filterLayout = findViewById(R.id.ly_filter);
		loadMoreText = (TextView) findViewById(R.id.tv_loadmore);
		startAddressText = (TextView) findViewById(R.id.tv_start_address);
		endAddressText = (TextView) findViewById(R.id.tv_end_address);
		timeText = (TextView) findViewById(R.id.tv_time);
		carTypeText = (TextView) findViewById(R.id.tv_car_type);
		refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.findgoods_recycler_view_frame);
		recyclerView = (RecyclerView) findViewById(R.id.findgoods_recycler_view);
		shipGoodsAdapter = new FindShipGoodsAdapter(activity, ships);
		wrapperAdapter = new RecyclerAdapterWithHF(shipGoodsAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(wrapperAdapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(activity));
		
		// User id and push type "1" are set once here and never changed by this class, so every
		// request carries them.
		queryModel.setAppUserId(AppContext.getInstance().getAppUserId2());
		queryModel.setPushType("1");
	}

	@Override
	protected void bindClickListeners() {
		startAddressText.setOnClickListener(this);
		endAddressText.setOnClickListener(this);
		timeText.setOnClickListener(this);
		carTypeText.setOnClickListener(this);
		wrapperAdapter.setOnItemClickListener(this);
	}

	@Override
	protected void setupRefreshAndBanner() {

		// 自动刷新
		refreshFrame.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs 150 ms after setup. It triggers onRefreshBegin below, which performs the
				// first load.
				refreshFrame.autoRefresh(true);
			}
		}, 150);

		refreshFrame.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
				// The header is closed at once, before the request is sent. The success callback
				// calls refreshComplete again when data arrives.
				refreshFrame.refreshComplete();
				loadShips(0);
			}
		});
		// 加载更多
		refreshFrame.setOnLoadMoreListener(new com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// The flag is set before the request so the callbacks stop the footer, not the
				// header. The offset is the number of rows held, for example 40 after two full
				// pages.
				loadingMore = true;
				loadShips(ships.size());
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_car_type:
			if (carTypeDialog == null) {
				// Created lazily on first tap and reused afterwards, so the same callback serves
				// every later selection.
				carTypeDialog = new TypeSelectPopup(activity, new Callback() {

					@Override
					public void onBack(Object obj) {
						onCargoTypeSelected((DictModel) obj);
					}
					
					public void onCargoTypeSelected(DictModel model) {
						// A value of "-1" clears the cargo-type filter and restores the
						// placeholder label. Any other value is sent as the filter and its label
						// is shown.
						if("-1".equals(model.getValue())){
							queryModel.setCargoType(null);
							carTypeText.setText("货物类型");
						}else{
							queryModel.setCargoType(String.valueOf(model.getValue()));
							carTypeText.setText(model.getLabel());
						}
						loadShips(0);
					}
				}, 10, true);
			}
			carTypeDialog.show();
			break;
		case R.id.tv_time:
			if (timeDialog == null) {
				/**装货时间选择*/
				timeDialog = new DateTimePicker(getActivity(), true, new ErrorCallback() {
					@Override
					public void onFailure(Object obj, String startDate, String days, final int flag) {
						// A flag of -1 clears both date fields. Otherwise the start date is sent
						// with a day range of flag+1, so flag 2 sends "3".
						if (flag == -1) {// 不限
							queryModel.setPickDatePro(null);
							queryModel.setPickDayRange(null);
							timeText.setText("装货时间");
						} else {
							queryModel.setPickDatePro(startDate);
							queryModel.setPickDayRange(String.valueOf((flag + 1)));
							timeText.setText(startDate + days);
						}
						loadShips(0);
					}
				});

			}
			timeDialog.show();

			break;
		case R.id.tv_start_address:
			showStartFilter();
			break;
		case R.id.tv_end_address:
			showEndFilter();
			break;
		default:
			break;
		}
	}

	/**
	 * 显示出发地筛选窗口
	 */
	private void showStartFilter() {
		// The picker is built once and anchored to filterLayout. The listener field it receives is
		// already initialised, because field initialisers run at construction.
		if (startFilterPopup == null) {
			startFilterPopup = new PortPicker(getActivity(), filterLayout, startAddressListener);
		}
		startFilterPopup.showDropDown();
	}
	
	OnPortSelectedListener startAddressListener = new OnPortSelectedListener() {
		
		@Override
		public void onPortSelected(PortModel port) {
			// The harbour name fills both the query and the label, then the list reloads from
			// offset 0.
			queryModel.setStartAddress(port.getHarbourName());
			startAddressText.setText(port.getHarbourName());
			loadShips(0);
		}
	};

	/**
	 * 显示目的地筛选窗口
	 */
	private void showEndFilter() {
		if (endFilterPopup == null) {
			endFilterPopup = new PortPicker(getActivity(), filterLayout, endAddressListener);
		}
		endFilterPopup.showDropDown();
	}

	OnPortSelectedListener endAddressListener = new OnPortSelectedListener() {

		@Override
		public void onPortSelected(PortModel port) {
			queryModel.setEndAddress(port.getHarbourName());
			endAddressText.setText(port.getHarbourName());
			loadShips(0);
		}
	};

	/**
	 * page is an item offset, not a page number. A value of 0 restarts and clears the list first,
	 * while load-more passes ships.size().
	 */
	private void loadShips(final int page) {
		if(page == 0){
			ships.clear();
			wrapperAdapter.notifyDataSetChanged();
		}
		HttpRequest.getInstance(activity).getRecommendsShipList(queryModel, String.valueOf(page), String.valueOf(20), new CustomAsyncResponehandler() {
			
			@Override
			public void onFinish() {

			}
			
			@Override
			public void onSuccess(ResponeModel responeModel) {
				if (loadingMore) {
					refreshFrame.loadMoreComplete(true);
					loadingMore = false;
				} else {
					refreshFrame.refreshComplete();
				}

				// A null result leaves the list, the label and the load-more state unchanged.
				if (responeModel.getResultObject() != null) {
					List<FindShipGoodsList> list = (List<FindShipGoodsList>) responeModel.getResultObject();
					ships.addAll(list);
					wrapperAdapter.notifyDataSetChanged();
					if (ships.size() > 0) {
						// loadMoreText is only ever hidden, here; nothing in this class shows it
						// again.
						loadMoreText.setVisibility(View.GONE);
					}
					// Load-more is enabled only when a full 20 items come back. A shorter result
					// disables it.
					if(list.size() >= 20){
						refreshFrame.setLoadMoreEnable(true);
					}else{
						refreshFrame.setLoadMoreEnable(false);
					}
				}

			}
			
			@Override
			public void onFailure(Throwable error, String content) {
				// A failure shows a toast and ends a running load-more. The list is left as it is.
				showToast("加载失败");
				if (loadingMore) {
					refreshFrame.loadMoreComplete(true);
					loadingMore = false;
				}
				
			}
		});
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, and the view is kept in rootView so the base class's
		// findViewById can use it.
		rootView = inflater.inflate(R.layout.fragment_pushshipgoods, null);
		return rootView;
	}

	@Override
	public void onCitySelected(View view, int type, String cityName, String cityCode) {
		// The view is the label that was tapped. Its id decides whether the start or end address
		// is set.
		TextView cityText = (TextView) view;
		/* 1 装货地
		 * 2  卸货地
		 * 3 确定
		 * 4 不限
		 */
		cityText.setText(cityName);
		// Types 1 and 2 only update the query, type 3 updates it and reloads, and type 4 clears
		// the field and reloads. The label text is set for every type, including 4.
		switch (type) {
		case 1:
			if(cityText.getId() == R.id.tv_start_address){
				queryModel.setStartAddress(cityName);
			}else{
				queryModel.setEndAddress(cityName);
			}
			break;
		case 2:
			if(cityText.getId() == R.id.tv_start_address){
				queryModel.setStartAddress(cityName);
			}else{
				queryModel.setEndAddress(cityName);
			}
			break;
		case 3:	
			if(cityText.getId() == R.id.tv_start_address){
				queryModel.setStartAddress(cityName);
			}else{
				queryModel.setEndAddress(cityName);
			}
			loadShips(0);
			break;
		case 4:
			if(cityText.getId() == R.id.tv_start_address){
				queryModel.setStartAddress(null);
			}else{
				queryModel.setEndAddress(null);
			}
			loadShips(0);
			break;
		}
	}

	@Override
	public void onItemClick(RecyclerAdapterWithHF adapter, ViewHolder holder, int position) {
		Bundle bundle = new Bundle();
		// position indexes ships directly, so it must line up with the rows the wrapped adapter
		// shows.
		bundle.putSerializable("waybillId", ships.get(position).getWaybillId());
		openActivity(bundle, ShipGoodsDetails.class);
	}
}
