/*
 * Shows a list of goods loads, with an advert banner as the list header, filtered by start
 * address, end address, loading time and car model. initViews builds the adapter chain and
 * requests the banners. setupRefreshAndBanner then starts the first goods load and wires up
 * refresh, load-more and banner clicks, so it needs the views that initViews assigns. Every filter
 * writes into the shared queryCondition and reloads from offset 0, while load-more passes the
 * current row count as the offset. All goods responses go through one handler, which appends rows
 * and reads the loadingMore flag to pick the right completion call on refreshLayout.
 */
package com.peldelia.returntrip.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.FindGoodsAdapter;
import com.peldelia.returntrip.app.adapter.NetworkImageHolderView;
import com.peldelia.returntrip.app.ui.AdvertCustomiseActivity;
import com.peldelia.returntrip.app.ui.AdvertDetailActivity;
import com.peldelia.returntrip.app.ui.GoodsDetails;
import com.peldelia.returntrip.app.ui.NearCarMapActivity;
import com.peldelia.returntrip.callbacks.ErrorCallback;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.BannerModel;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.model.other.FindGoodsList;
import com.peldelia.returntrip.model.other.QueryCondition;
import com.peldelia.returntrip.utils.CityPickerHelper;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.widget.Callback;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.DividerItemDecoration;
import com.peldelia.returntrip.widget.HeaderFooterAdapter;
import com.peldelia.returntrip.widget.OnRightClickListener;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 找货
 */
public class FindGoodsFragment extends BaseFragment implements android.support.v4.view.ViewPager.OnPageChangeListener,
		View.OnClickListener,com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener,OnCitySelectedListener{

	private TitleBar titleBar;
	private TextView startAddressView,endAddressView;
	TextView timeView,carTypeView;
	ConvenientBanner banner;
	PtrClassicFrameLayout refreshLayout;
	private RecyclerView recyclerView;
	private FindGoodsAdapter goodsAdapter;
	private HeaderFooterAdapter loadMoreAdapter;
	com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF wrapperAdapter;
	private TypeSelectPopup carTypePopup;
	private CityPickerHelper addressPicker;
	private DateTimePicker timePicker;
	TextView emptyView;
	 private View bannerView;
	/**
	 * Replaced as a whole in loadBanners with one entry per banner page, so a banner click
	 * position indexes it directly.
	 */
	List<BannerModel> banners = new ArrayList<BannerModel>();
	/**
	 * The same list object is handed to FindGoodsAdapter, so clearing or appending here followed
	 * by notifyDataSetChanged is what updates the screen.
	 */
	List<FindGoodsList> goodsList = new ArrayList<FindGoodsList>();
	Handler handler = new Handler();
	/**
	 * Holds every active filter and is sent with each goods request, so a filter stays in force
	 * until it is cleared.
	 */
	QueryCondition queryCondition = new QueryCondition();
	/**
	 * Set only by the load-more listener and reset by goodsResponseHandler, so a pull-to-refresh
	 * response ends the refresh and a load-more response ends the load-more.
	 */
	boolean loadingMore = false;
	
	
	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	protected void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title);
		titleBar.setTitle("找货");
		// The left button closes the host activity rather than this fragment.
		titleBar.setLeftButton("首页", new OnRightClickListener() {
			@Override
			public void onAction() {
				getActivity().finish();
			}
		});
		titleBar.setRightImage(R.mipmap.map_logo, new OnRightClickListener() {
			@Override
			public void onAction() {
				Bundle bn = new Bundle();
				bn.putString("action", "car_find_near_goods");
				openActivity(bn, NearCarMapActivity.class);
			}
		});
		emptyView = (TextView) findViewById(R.id.tv_loadmore);
		LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view is not part of the fragment layout. It is
        // handed to the HeaderFooterAdapter below as the list header.
        bannerView = inflater.inflate(R.layout.banner_layout, null, false);
		
		startAddressView = (TextView) findViewById(R.id.tv_start_address);
		endAddressView = (TextView) findViewById(R.id.tv_end_address);
		timeView = (TextView) findViewById(R.id.tv_time);
		carTypeView = (TextView) findViewById(R.id.tv_car_type);
		// Found inside bannerView, not through findViewById, because the banner lives in the
		// header layout.
		banner = (ConvenientBanner) this.bannerView.findViewById(R.id.convenientBanner);
		
		this.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.findgoods_recycler_view_frame);
		this.recyclerView = (RecyclerView) findViewById(R.id.findgoods_recycler_view);
		this.goodsAdapter = new FindGoodsAdapter(this.activity, this.goodsList);
		// Goods rows are wrapped twice. HeaderFooterAdapter puts the banner at list position 0,
		// and RecyclerAdapterWithHF is the adapter the RecyclerView and the item-click callback
		// use, so clicked positions count the header.
		this.loadMoreAdapter = new HeaderFooterAdapter(this.goodsAdapter,
				new LinearLayoutManager(this.activity));
		loadMoreAdapter.setHeaderView(this.bannerView);
		this.wrapperAdapter = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(this.loadMoreAdapter);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
		this.recyclerView.setAdapter(this.wrapperAdapter);
		this.recyclerView.addItemDecoration(new DividerItemDecoration(this.activity));
		
		// The user id is copied only when present; otherwise queryCondition keeps whatever it
		// already holds.
		if(null != AppContext.getInstance().getAppUserId2()){
			queryCondition.setAppUserId(AppContext.getInstance().getAppUserId2());
		}
		// Only the banners are requested here. The first goods load happens in
		// setupRefreshAndBanner.
		this.loadBanners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_start_address:
			// One picker is created on first use and shared by both address fields. The TextView
			// passed in is what onCitySelected later uses to tell start from end.
			if(addressPicker==null){
				addressPicker = CityPickerHelper.getInstance();
			}
			addressPicker.showPicker(activity, this.startAddressView, this);
			break;
		case R.id.tv_end_address:
			if(addressPicker==null){
				addressPicker = CityPickerHelper.getInstance();
			}
			addressPicker.showPicker(activity, this.endAddressView, this);
			break;
		case R.id.tv_car_type:
			if (carTypePopup == null) {
				// The popup is built once, so its callback and queryCondition stay the same for
				// every later selection.
				carTypePopup = new TypeSelectPopup(activity, new Callback() {
					public void select(DictModel t) {
						// The value "-1" clears the car-model filter and restores the "车型"
						// placeholder. Any change of filter reloads from offset 0.
						if ("-1".equals(t.getValue())) {
							queryCondition.setCarModel(null);
							carTypeView.setText("车型");
						} else {
							queryCondition.setCarModel(String.valueOf(t.getValue()));
							carTypeView.setText(t.getLabel());
						}
						loadGoods(0);
					}

					@Override
					public void onBack(Object t) {
						// The object passed back is cast to DictModel, so any other type throws
						// ClassCastException here.
						select((DictModel) t);
					}
				}, 2, true);
			}
			carTypePopup.show();
			break;
		case R.id.tv_time:
			if (timePicker == null) {
				timePicker = new DateTimePicker(getActivity(), true,
						new ErrorCallback() {
							@Override
							public void onFailure(Object msg, String date, String remark,
									int position) {
								// Position -1 clears both date filters and restores the
								// placeholder. Any other position sends a day range of position +
								// 1, so position 0 sends "1". Either way the list reloads from
								// offset 0.
								if (position == -1) {
									queryCondition.setPickDatePro(null);
									queryCondition.setPickDayRange(null);
                   				timeView.setText("装车时间");
		                 } else {
		                	queryCondition.setPickDatePro(date);
		                	queryCondition.setPickDayRange(String.valueOf(position + 1));
	                      timeView.setText(date + remark);
		                }
		            	loadGoods(0);
				    }
			    });
		   }
		   timePicker.show();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void bindClickListeners() {
		this.startAddressView.setOnClickListener(this);
		this.endAddressView.setOnClickListener(this);
		this.timeView.setOnClickListener(this);
		this.carTypeView.setOnClickListener(this);
	}
	
	@Override
	protected void setupRefreshAndBanner() {
		// Row clicks go through wrapperAdapter, whose positions include the banner header.
		this.wrapperAdapter.setOnItemClickListener(this);
		this.loadGoods(0);
		this.refreshLayout.setPtrHandler(new com.chanven.commonpulltorefresh.PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
				loadGoods(0);
			}
		});
		this.refreshLayout.setOnLoadMoreListener(new com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// Set before the request so the shared response handler calls loadMoreComplete
				// instead of refreshComplete.
				loadingMore = true;
				// The offset is the row count already loaded. After two full pages of 20 it is 40.
				loadGoods(goodsList.size());
			}
		});
		this.banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Indexes the per-image list built in loadBanners, which is the same list given to
				// banner.setPages, so positions line up.
				BannerModel model = banners.get(position);
				// Link type "0" opens the link as a URL in AdvertDetailActivity with the title
				// "广告". Any other type passes the link as the "action" extra to
				// AdvertCustomiseActivity.
				if("0".equals(model.getLinkType())) {
					String url = model.getLink();
					Intent intent = new Intent(getActivity(), AdvertDetailActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("title", "广告");
					startActivity(intent);
				} else {
					Bundle bn = new Bundle();
					bn.putString("action", model.getLink());
					openActivity(bn, AdvertCustomiseActivity.class);
				}
			}
		});
	}
	
	/**
	 * Offset 0 starts a fresh result set, so the list is cleared before the request. Any other offset
	 * appends. Every request asks for 20 rows, which is the same size checked in
	 * goodsResponseHandler to decide whether load-more is enabled.
	 */
	final void loadGoods(int page){
		if(page==0){
			this.goodsList.clear();
			// Notifying right after the clear keeps the RecyclerView in step with the emptied list
			// while the request is in flight.
			this.wrapperAdapter.notifyDataSetChanged();
		}
		HttpRequest.getInstance(activity).getQueryGoods(queryCondition,page, 20,true,
				FindGoodsList.class,goodsResponseHandler);
	}
	
	public void loadBanners(){
		HttpRequest.getInstance(getActivity()).getAdverts(0, 20, "2", new CustomAsyncResponehandler(){ 
			@Override
			public void onSuccess(ResponeModel rm) {
				if(rm.isStatus()){
					// The old list is cleared and then replaced. If parsing gives null, the check
					// below skips setPages and the banner keeps its previous pages.
					banners.clear();
					banners = JsonUtils.parseArray(rm.getResultData(), BannerModel.class);
					if (banners != null) {
						// one banner page per image of each advert
						List<BannerModel> newBanners = new ArrayList<BannerModel>();
						for (BannerModel model : banners) {
							// Each advert's img string is split on "|", and empty pieces are
							// skipped. "a.jpg|b.jpg|" becomes two pages that carry the same link,
							// title and link type.
							String[] imgs = model.getImg().split("\\|");
							for (String img : imgs) {
								if(TextUtils.isEmpty(img)) 
									continue;
								BannerModel nmodel = new BannerModel();
								nmodel.setAdvertId(model.getAdvertId());
								nmodel.setImg(img);
								nmodel.setLink(model.getLink());
								nmodel.setSort(model.getSort());
								nmodel.setTitle(model.getTitle());
								nmodel.setLinkType(model.getLinkType());
								newBanners.add(nmodel);
							}
						}
						// Assigned back to the field so click positions from the banner map onto
						// these per-image copies.
						banners = newBanners;
						banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
							@Override
							public Object createHolder() {
								return new NetworkImageHolderView();
							}
						}, banners);
					}
				}
			}
			// Failures are ignored, so the banner keeps whatever pages it already had.
			@Override
			public void onFailure(Throwable e, String errorInfo) {
			}
		}); 
	}
	
	/**
	 * One handler is shared by every goods request. Parsed rows are always appended, so any
	 * replacing of the list has to come from loadGoods(0) clearing it first.
	 */
	private CustomAsyncResponehandler goodsResponseHandler = new CustomAsyncResponehandler() {
		@Override
		public void onSuccess(ResponeModel rm) {
			// The completion call must match how the request started; otherwise the refresh or
			// load-more indicator stays spinning.
			if(loadingMore){
				refreshLayout.loadMoreComplete(true);
				loadingMore = false;
			}else{
				refreshLayout.refreshComplete();
			}
			// With null result data, the list and the load-more state are left as they were and
			// only the empty view is hidden.
			if(rm.getResultData()!=null){
				List<FindGoodsList> listInfos = JsonUtils.parseArray(rm.getResultData(), FindGoodsList.class);
				// Rows are appended to whatever loadGoods left in the list: nothing after an
				// offset-0 load, earlier pages after a load-more.
				goodsList.addAll(listInfos);
				wrapperAdapter.notifyDataSetChanged();
				if(goodsList.size()>0)
					emptyView.setVisibility(View.GONE);
				else
					emptyView.setVisibility(View.VISIBLE);
				// A full page of 20 suggests more rows may follow, so load-more is switched on. A
				// shorter page switches load-more off.
				if(null==listInfos || listInfos.size()>=20){
					refreshLayout.setLoadMoreEnable(true);
				}else{
					refreshLayout.setLoadMoreEnable(false);
				}
			}else {
				emptyView.setVisibility(View.GONE);
		    }
		}
		@Override
		public void onFailure(Throwable e, String errorInfo) {
			// refreshComplete runs on every failure, and loadMoreComplete also runs when a
			// load-more was pending. The list itself is not changed.
			refreshLayout.refreshComplete();
			if (loadingMore) {
				refreshLayout.loadMoreComplete(true);
				loadingMore = false;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_findgoods, null);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The banner auto-turns only while the fragment is resumed. It is stopped here and
		// restarted in onResume with a 5000 ms interval.
		banner.stopTurning();
	}

	@Override
	public void onResume() {
		super.onResume();
		banner.startTurning(5000L);
	}

	@Override
	public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF parent, android.support.v7.widget.RecyclerView.ViewHolder holder,
			int position) {
		// position 0 is the banner header
		if(position>0){
			Bundle bn = new Bundle();
			// Shifted by one for the header, so list position 1 opens goodsList index 0.
			bn.putString("waybillId", this.goodsList.get(position-1).getWaybillId());
			openActivity(bn, GoodsDetails.class);
		}
	}

	@Override
	public void onCitySelected(View v, int type, String city, String district) {
		TextView tv = (TextView)v;
		if(!TextUtils.isEmpty(city)) tv.setText(city);
		switch(type){
		case 1:
			  // The id of the TextView passed to showPicker decides whether the start or the end
			  // of the route changes.
			  if (tv.getId() == R.id.tv_start_address) {
                  queryCondition.setStartAddress(city);
		       } else {
                  queryCondition.setEndAddress(city);
		       }
			  break;
		case 2:
		       if (tv.getId() == R.id.tv_start_address) {
	             queryCondition.setStartAddress(queryCondition.getStartAddress() + city);
		       } else {
	             queryCondition.setEndAddress(queryCondition.getEndAddress() +city);
		       }
		       break;
		case 3:
		       if (tv.getId() == R.id.tv_start_address) {
                 queryCondition.setStartAddress(queryCondition.getStartAddress() + city.replace("全市", ""));
		       } else {
                 queryCondition.setEndAddress(queryCondition.getEndAddress() + city.replace("全市", ""));
		       }
		       loadGoods(0);
			  break;
		case 4:
		      if (tv.getId() == R.id.tv_start_address) {
                 queryCondition.setStartAddress(null);
		      } else {
                 queryCondition.setEndAddress(null);
		      }
		      loadGoods(0);
			break;
		default:
			  break;
		}
	}
}
