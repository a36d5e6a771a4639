/*
 * Loads return-trip car posts into a pull-to-refresh list, 20 at a time, filtered by the
 * QueryReturnCondition that the address, time and car-type pickers edit. A filter change or a
 * pull-down calls loadCars(0), which empties the list and asks for the first page; load-more asks
 * for rows starting at the current list size. Both paths reply to one shared handler, which tells
 * them apart by loadingMore, appends the rows, and turns load-more off after a short page.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.adapter.FindCarAdapter;
import com.peldelia.returntrip.app.ui.NearCarActivity;
import com.peldelia.returntrip.callbacks.ErrorCallback;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.model.other.QueryReturnCondition;
import com.peldelia.returntrip.model.other.ReturnCarModel;
import com.peldelia.returntrip.utils.CityPickerHelper;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.widget.Callback;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.DividerItemDecoration;
import com.peldelia.returntrip.widget.OnLeftClickListener;
import com.peldelia.returntrip.widget.OnRightClickListener;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 找车：回程车源列表，按出发地、目的地、运输时间和车型筛选；“附近”打开附近车源
 */
public class FindCarFragment extends BaseFragment implements View.OnClickListener, OnCitySelectedListener {

	private TitleBar titleBar;
	TextView startAddressView, endAddressView, timeView, carTypeView;
	TextView emptyView;
	PtrClassicFrameLayout refreshLayout;
	private RecyclerView recyclerView;
	private FindCarAdapter carAdapter;
	com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF wrapperAdapter;
	private TypeSelectPopup carTypePopup;
	private CityPickerHelper addressPicker;
	private DateTimePicker timePicker;
	/**
	 * The rows shown; its size is the offset of the next page.
	 */
	List<ReturnCarModel> carList = new ArrayList<ReturnCarModel>();
	/**
	 * Holds every active filter; each picker writes its own field here before reloading.
	 */
	QueryReturnCondition queryCondition = new QueryReturnCondition();
	/**
	 * True only between a load-more request and its reply, so the handler completes the right
	 * indicator.
	 */
	boolean loadingMore = false;

	@Override
	protected void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle("找车");
		titleBar.setRightButton("附近", new OnRightClickListener() {
			@Override
			public void onAction() {
				openActivity(null, NearCarActivity.class);
			}
		});
		titleBar.setBackBtn(new OnLeftClickListener() {
			@Override
			public void onAction() {
				getActivity().finish();
			}
		});

		startAddressView = (TextView) findViewById(R.id.tv_start_address);
		endAddressView = (TextView) findViewById(R.id.tv_end_address);
		timeView = (TextView) findViewById(R.id.tv_time);
		carTypeView = (TextView) findViewById(R.id.tv_car_type);
		emptyView = (TextView) findViewById(R.id.tv_loadmore);

		startAddressView.setText("出发地");
		endAddressView.setText("目的地");
		timeView.setText("运输时间");
		carTypeView.setText("车型");

		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.findcar_recycler_view_frame);
		recyclerView = (RecyclerView) findViewById(R.id.findcar_recycler_view);
		carAdapter = new FindCarAdapter(activity, carList);
		// Rows open the car detail through FindCarAdapter's own click listener.
		wrapperAdapter = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(carAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(wrapperAdapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(activity));
	}

	@Override
	protected void bindClickListeners() {
		startAddressView.setOnClickListener(this);
		endAddressView.setOnClickListener(this);
		timeView.setOnClickListener(this);
		carTypeView.setOnClickListener(this);
	}

	@Override
	protected void setupRefreshAndBanner() {
		// The first page is requested as soon as the views exist, before the pull handlers are
		// set.
		loadCars(0);
		refreshLayout.setPtrHandler(new com.chanven.commonpulltorefresh.PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
				loadCars(0);
			}
		});
		refreshLayout.setOnLoadMoreListener(new com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener() {
			@Override
			public void loadMore() {
				loadingMore = true;
				// The next page starts at the current row count, so after two full pages the
				// offset is 40.
				loadCars(carList.size());
			}
		});
	}

	/**
	 * offset is an item offset: 0 reloads the list, any other value appends the next 20 rows.
	 */
	final void loadCars(int offset) {
		if (offset == 0) {
			// Cleared before the request so the reply appends onto an empty list; the notify stops
			// the RecyclerView from holding positions of removed rows.
			carList.clear();
			wrapperAdapter.notifyDataSetChanged();
		}
		HttpRequest.getInstance(activity).queryReturnCar(queryCondition, offset, 20, false,
				ReturnCarModel.class, carResponseHandler);
	}

	private CustomAsyncResponehandler carResponseHandler = new CustomAsyncResponehandler() {
		@Override
		public void onSuccess(ResponeModel rm) {
			if (loadingMore) {
				// Ends whichever indicator started the request, and resets loadingMore so the next
				// pull-down reply goes to refreshComplete.
				refreshLayout.loadMoreComplete(true);
				loadingMore = false;
			} else {
				refreshLayout.refreshComplete();
			}
			if (rm.isStatus()) {
				// A null parse result is treated as no rows.
				List<ReturnCarModel> cars = JsonUtils.parseArray(rm.getResultData(), ReturnCarModel.class);
				if (cars != null) {
					carList.addAll(cars);
				}
				wrapperAdapter.notifyDataSetChanged();
				// Load-more stays on only after a full page: 20 rows turn it on, while 7 rows or a
				// null parse turn it off.
				refreshLayout.setLoadMoreEnable(cars != null && cars.size() >= 20);
			} else {
				// On a failed status nothing is added, so the list keeps what it had, and after
				// loadCars(0) that is nothing.
				showToast(rm.getResultMessage());
			}
			emptyView.setVisibility(carList.isEmpty() ? View.VISIBLE : View.GONE);
		}

		@Override
		public void onFailure(Throwable e, String errorInfo) {
			// Unlike onSuccess, this calls refreshComplete even when a load-more failed.
			refreshLayout.refreshComplete();
			if (loadingMore) {
				refreshLayout.loadMoreComplete(true);
				loadingMore = false;
			}
			emptyView.setVisibility(carList.isEmpty() ? View.VISIBLE : View.GONE);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_start_address:
		case R.id.tv_end_address:
			// One CityPickerHelper serves both address fields; v tells onCitySelected which field
			// to fill.
			if (addressPicker == null) {
				addressPicker = CityPickerHelper.getInstance();
			}
			addressPicker.showPicker(activity, v, this);
			break;
		case R.id.tv_car_type:
			if (carTypePopup == null) {
				// Built on first use and kept, so later taps reuse the same popup and its
				// callback.
				carTypePopup = new TypeSelectPopup(activity, new Callback() {
					public void select(DictModel t) {
						// "-1" (不限) clears the car-model filter.
						if ("-1".equals(t.getValue())) {
							queryCondition.setCarModel("");
							carTypeView.setText("车型");
						} else {
							queryCondition.setCarModel(String.valueOf(t.getValue()));
							carTypeView.setText(t.getLabel());
						}
						loadCars(0);
					}

					@Override
					public void onBack(Object t) {
						select((DictModel) t);
					}
				}, 2, true);
			}
			carTypePopup.show();
			break;
		case R.id.tv_time:
			if (timePicker == null) {
				timePicker = new DateTimePicker(activity, true, new ErrorCallback() {
					@Override
					public void onFailure(Object msg, String date, String remark, int position) {
						// Position -1 clears both the date and the part of day, and the label
						// returns to its placeholder.
						if (position == -1) {
							queryCondition.setReturnDatePro("");
							queryCondition.setReturnDayRange("");
							timeView.setText("运输时间");
						} else {
							queryCondition.setReturnDatePro(date);
							// "1" morning, "2" afternoon, "3" evening, as FindCarAdapter shows them.
							String dayRange = "3";
							// Any remark other than 上午 or 下午 maps to "3": "下午" gives "2", and the
							// label becomes the date followed by "下午".
							if ("上午".equals(remark)) {
								dayRange = "1";
							} else if ("下午".equals(remark)) {
								dayRange = "2";
							}
							queryCondition.setReturnDayRange(dayRange);
							timeView.setText(date + remark);
						}
						loadCars(0);
					}
				});
			}
			timePicker.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Types 1 and 2 build the address up (province, then city); 3 adds the district and reloads;
	 * 4 clears it and reloads.
	 */
	@Override
	public void onCitySelected(View v, int type, String city, String district) {
		TextView tv = (TextView) v;
		// An empty city leaves the text as it was.
		if (!TextUtils.isEmpty(city)) {
			tv.setText(city);
		}
		boolean start = tv.getId() == R.id.tv_start_address;
		// current is what the earlier steps have built for this field.
		String current = start ? queryCondition.getStartAddress() : queryCondition.getEndAddress();
		String address;
		switch (type) {
		case 1:
			address = city;
			break;
		case 2:
			address = current + city;
			break;
		case 3:
			// For example, type 1 "浙江省" gives "浙江省", type 2 "杭州市" gives "浙江省杭州市", and type 3 "全市"
			// leaves "浙江省杭州市" and reloads.
			address = current + city.replace("全市", "");
			break;
		case 4:
			address = "";
			tv.setText(start ? "出发地" : "目的地");
			break;
		default:
			// Any other type changes nothing and loads nothing.
			return;
		}
		if (start) {
			queryCondition.setStartAddress(address);
		} else {
			queryCondition.setEndAddress(address);
		}
		// Only the final choice (3) or a reset (4) reloads; choosing a province or city alone
		// doesn't query.
		if (type >= 3) {
			loadCars(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept in rootView so that BaseFragment.findViewById works in initViews. With no parent
		// given, the layout root's layout params are not applied.
		rootView = inflater.inflate(R.layout.fragment_find_car, null);
		return rootView;
	}
}
