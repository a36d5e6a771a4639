/*
 * Lists shipping cargo entries under an advert banner, filtered by start port, end port, loading
 * time and cargo type, with pull-to-refresh and paged load-more. Each filter change writes into
 * the shared queryCondition and calls loadShipGoods(0). Load-more calls it with the current row
 * count as the offset. Replies pass a sequence check before reaching responseHandler, which ends
 * the refresh or load-more state, appends rows and turns load-more on or off from the page size.
 * initViews must run before setupRefreshAndBanner, which starts the first load, because
 * refreshAdapter and refreshLayout are created there; the banner is loaded separately through
 * BannerResponseHandler.
 */
package com.peldelia.returntrip.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.FindShipGoodsAdapter;
import com.peldelia.returntrip.app.adapter.NetworkImageHolderView;
import com.peldelia.returntrip.app.ui.AdvertCustomiseActivity;
import com.peldelia.returntrip.app.ui.AdvertDetailActivity;
import com.peldelia.returntrip.app.ui.NearCarMapActivity;
import com.peldelia.returntrip.app.ui.ShipGoodsDetails;
import com.peldelia.returntrip.callbacks.ErrorCallback;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.BannerModel;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.model.other.FindGoodsList;
import com.peldelia.returntrip.model.other.FindShipGoodsList;
import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.model.other.QueryShipCondition;
import com.peldelia.returntrip.utils.JsonUtils;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.widget.Callback;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.DividerItemDecoration;
import com.peldelia.returntrip.widget.HeaderFooterAdapter;
import com.peldelia.returntrip.widget.OnPortSelectedListener;
import com.peldelia.returntrip.widget.OnRightClickListener;
import com.peldelia.returntrip.widget.PortPicker;
import com.peldelia.returntrip.widget.TitleBar;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 船找货
 * 
 */

public class ShipGoodsFragment extends BaseFragment implements
        OnClickListener, android.support.v4.view.ViewPager.OnPageChangeListener, com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener,
        OnCitySelectedListener {
    // 起始地
    TextView startAddressView;
    // 目的地
    TextView endAddressView;
    // 装货时间
    TextView timeView;
    // 货物类型
    TextView carTypeView;
    // banner
    ConvenientBanner convenientBanner;
    // 列表控件
    PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;

    OnPortSelectedListener startPortListener;
    OnPortSelectedListener endPortListener;

    private PortPicker startPopup;
    private PortPicker endPopup;
    private TypeSelectPopup carTypePopup;
    private View filterView;

    private FindShipGoodsAdapter shipAdapter;
    private HeaderFooterAdapter headerAdapter;
    /**
     * Wraps headerAdapter, which wraps shipAdapter with bannerView as its header. Adapter position
     * 0 is therefore the banner and list rows start at position 1.
     */
    com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF refreshAdapter;

    List<BannerModel> bannerList = new ArrayList<BannerModel>();
    /**
     * The same list instance is handed to shipAdapter in initViews. It is cleared and appended in
     * place, never replaced, so the adapter always sees the current rows.
     */
    List<FindShipGoodsList> shipList = new ArrayList<FindShipGoodsList>();
    Handler handler = new Handler();
    QueryShipCondition queryCondition = new QueryShipCondition();
    /**
     * True from the load-more listener until the next accepted reply or an offset-0 reset.
     * responseHandler reads it to choose between ending load-more and ending refresh.
     */
    boolean loadingMore = false;
    /**
     * Bumped by every loadShipGoods call. A reply is passed on only while its captured number
     * still equals this value, so only the latest request updates the list.
     */
    int requestSeq = 0;
    TextView loadMoreView;

    private View bannerView;
    private TitleBar titleBar;
    private DateTimePicker timePopup;

    /**
     * The port listeners are built once and shared by the lazily created pickers. Choosing a port
     * updates the query, shows the name and reloads from offset 0.
     */
    public ShipGoodsFragment() {
        startPortListener = new OnPortSelectedListener() {

            @Override
            public void onPortSelected(PortModel model) {
                queryCondition.setStartAddress(model.getHarbourName());
                startAddressView.setText(model.getHarbourName());
                loadShipGoods(0);
            }
        };
        endPortListener = new OnPortSelectedListener() {

            @Override
            public void onPortSelected(PortModel model) {
                queryCondition.setEndAddress(model.getHarbourName());
                endAddressView.setText(model.getHarbourName());
                loadShipGoods(0);
            }
        };
    }

    /**
     * Offset 0 starts a fresh query, so the old rows are dropped before the request. Rows from the
     * response are appended in the shared response handler. The page size of 20 must match the
     * full-page check in onSuccess.
     */
    final void loadShipGoods(int page) {
        final int seq = ++requestSeq;
        if (page == 0) {
            shipList.clear();
            // Notifies at once so the emptied list is shown while the new request is running.
            refreshAdapter.notifyDataSetChanged();
            // The reply of a load-more still running is dropped, so its state ends here.
            if (loadingMore) {
                refreshLayout.loadMoreComplete(true);
                loadingMore = false;
            }
        }
        HttpRequest.getInstance(activity).getlistSea(queryCondition, page, 20,
                true, FindShipGoodsList.class, new CustomAsyncResponehandler() {
                    @Override
                    public void onSuccess(ResponeModel returnmodel) {
                        // For example, a load-more sends seq 3 and a filter change then sends seq
                        // 4. When the reply for 3 arrives, requestSeq is 4, so that reply is
                        // dropped and cannot append old rows to the new list.
                        if (seq == requestSeq)
                            responseHandler.onSuccess(returnmodel);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errormsg) {
                        if (seq == requestSeq)
                            responseHandler.onFailure(throwable, errormsg);
                    }
                });
    }

    /**
     * The picker is created on first use, anchored to filterView, and reused afterwards with the
     * shared endPortListener.
     */
    private void showEndPopup() {
        if (endPopup == null)
            endPopup = new PortPicker(getActivity(), filterView,
                    endPortListener);
        endPopup.showDropDown();
    }

    /**
     * Created lazily like the end picker, with startPortListener.
     */
    private void showStartPopup() {
        if (startPopup == null)
            startPopup = new PortPicker(getActivity(), filterView,
                    startPortListener);
        startPopup.showDropDown();
    }

    /**
     * Builds the title bar, finds the filter views and list widgets, and makes the inflated banner
     * layout the list header. The adapter chain built here is what loadShipGoods and the click
     * handlers later use.
     */
    @Override
    protected void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title);
        filterView = findViewById(R.id.ly_filter);
        titleBar.setTitle("船找货");
        titleBar.setLeftButton("首页", new OnRightClickListener() {
            @Override
            public void onAction() {
                // The left button closes the host activity.
                getActivity().finish();
            }
        });
        titleBar.setRightImage(R.mipmap.map_logo,
                new OnRightClickListener() {

                    @Override
                    public void onAction() {
                        Bundle bundle = new Bundle();
                        bundle.putString("action", "ship_find_near_goods");
                        openActivity(bundle, NearCarMapActivity.class);
                    }
                });
        loadMoreView = (TextView) findViewById(R.id.tv_loadmore);
        LayoutInflater  layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it becomes the recycler header below, so the banner
        // widget is looked up inside bannerView, not through findViewById.
        bannerView = layoutInflater.inflate(R.layout.banner_layout, null, false);
        startAddressView = (TextView) findViewById(R.id.tv_start_address);
        endAddressView = (TextView) findViewById(R.id.tv_end_address);
        timeView = (TextView) findViewById(R.id.tv_time);
        carTypeView = (TextView) findViewById(R.id.tv_car_type);
        convenientBanner = (ConvenientBanner) bannerView.findViewById(R.id.convenientBanner);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.findgoods_recycler_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.findgoods_recycler_view);

        shipAdapter = new FindShipGoodsAdapter(activity, shipList);
        headerAdapter = new HeaderFooterAdapter(shipAdapter, new LinearLayoutManager(activity));
        headerAdapter.setHeaderView(bannerView);
        refreshAdapter = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(headerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(refreshAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity));
        // The user id is added to the query only when one exists; otherwise the query is sent
        // without it.
        if (AppContext.getInstance().getAppUserId2() != null) {
            queryCondition.setAppUserId(AppContext.getInstance().getAppUserId2());
        }
        // The banner request starts here, independent of the list load started in
        // setupRefreshAndBanner.
        loadAdverts();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    /**
     * v is the tapped address TextView, and its text is always set to content. Types 1 and 2 only
     * store the address without reloading. Type 3 stores it with any "全市" text removed and
     * reloads. Type 4 clears the address and reloads, though the view still shows content.
     */
    @Override
    public void onCitySelected(View v, int type, String content, String tag) {
        TextView city = (TextView) v;
        city.setText(content);
        switch (type) {
        case 1:
            // The view id picks the field; any view other than the start address updates the end
            // address.
            if (city.getId() == R.id.tv_start_address) {
                queryCondition.setStartAddress(content);
            } else {
                queryCondition.setEndAddress(content);
            }
            break;
        case 2:
            if (city.getId() == R.id.tv_start_address) {
                queryCondition.setStartAddress(content);
            } else {
                queryCondition.setEndAddress(content);
            }

            break;
        case 3:
            if (city.getId() == R.id.tv_start_address) {
                queryCondition.setStartAddress(content.replace("全市", ""));
            } else {
                queryCondition.setEndAddress(content.replace("全市", ""));
            }

            loadShipGoods(0);
            break;
        case 4:
            if (city.getId() == R.id.tv_start_address) {
                queryCondition.setStartAddress(null);
            } else {
                queryCondition.setEndAddress(null);
            }

            loadShipGoods(0);
            break;
        }

    }

    @Override
    public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF adapter, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the banner header, so a row at position p maps to shipList index p-1. For
        // example, position 1 opens shipList.get(0).
        if (position>0) {
            Bundle mBundle = new Bundle();
            mBundle.putString("waybillId", shipList.get(position-1).getWaybillId());
            openActivity(mBundle, ShipGoodsDetails.class);
        }
    }

    @Override
    protected void bindClickListeners() {
        startAddressView.setOnClickListener(this);
        endAddressView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        carTypeView.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Shared by all list requests and reached only through the sequence check in loadShipGoods.
     */
    private CustomAsyncResponehandler responseHandler = new CustomAsyncResponehandler() {

        @Override
        public void onFailure(Throwable throwable,
                String errormsg) {
            // A failure only ends the running state, so rows cleared by an offset-0 load stay
            // cleared.
            if (loadingMore) {
                refreshLayout.loadMoreComplete(true);
                loadingMore = false;
            } else {
                refreshLayout.refreshComplete();
            }
        }

        @Override
        public void onSuccess(ResponeModel returnmodel) {
            // Ends whichever gesture is pending before the rows are handled, so the spinner stops
            // even when the result is null.
            if (loadingMore) {
                refreshLayout.loadMoreComplete(true);
                loadingMore = false;
            }else {
                refreshLayout.refreshComplete();
            }
            // With a null result nothing is appended, so an offset-0 request leaves the list empty
            // after the earlier clear.
            if (returnmodel.getResultData()!=null) {
                List<FindShipGoodsList> moreEntity = JsonUtils.parseArray(
                        returnmodel.getResultData(), FindShipGoodsList.class);
                shipList.addAll(moreEntity);
                refreshAdapter.notifyDataSetChanged();
                if (shipList.size()>0) {
                    loadMoreView.setVisibility(View.GONE);
                }else {
                    loadMoreView.setVisibility(View.GONE);
                }
                
                // Load-more is switched on only when a full page of 20 rows came back. A shorter
                // page switches it off.
                if (moreEntity != null) {
                    if (moreEntity.size() < 20) {
                        refreshLayout.setLoadMoreEnable(false);
                    } else {
                        refreshLayout.setLoadMoreEnable(true);
                    }
                }
            }else {
                loadMoreView.setVisibility(View.GONE);
            }
            
        }
    };

    @Override
    protected void setupRefreshAndBanner() {
        // Wires row clicks, pull-to-refresh at offset 0, load-more at the current row count and
        // banner clicks, then starts the first list load.
        refreshAdapter.setOnItemClickListener(this);
        refreshLayout.setPtrHandler(new com.chanven.commonpulltorefresh.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
                loadShipGoods(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The flag is set before the request so that the reply ends load-more, not
                // refresh.
                loadingMore = true;
                // The current row count is the offset of the next page.
                loadShipGoods(shipList.size());
            }
        });
        // First list load, with whatever filters initViews placed in queryCondition.
        loadShipGoods(0);
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // bannerList holds the flattened list built in BannerResponseHandler, one entry
                // per image, so the clicked page index matches it directly.
                BannerModel bannerModel = (BannerModel) bannerList.get(position);
                // Link type "0" opens the link as a URL in AdvertDetailActivity. Any other value
                // passes the link as an action to AdvertCustomiseActivity.
                if ("0".equals(bannerModel.getLinkType())) {
                    String url = bannerModel.getLink();
                    Intent intent = new Intent(getActivity(), AdvertDetailActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "广告");
                    startActivity(intent);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("action", bannerModel.getLink());
                    openActivity(mBundle, AdvertCustomiseActivity.class);
                }
            }
        });

    }

    /**
     * Requests the first 20 adverts. The reply is handled by BannerResponseHandler.
     */
    public void loadAdverts() {
        HttpRequest.getInstance(getActivity()).getAdverts(0, 20, "3",
                new BannerResponseHandler());
    }

    /**
     * Only a reply whose status is true changes the banner. A failure is ignored and leaves the
     * current pages in place.
     */
    class BannerResponseHandler extends CustomAsyncResponehandler {

        @Override
        public void onSuccess(ResponeModel returnmodel) {
            if (returnmodel.isStatus()) {
                bannerList.clear();
                bannerList = JsonUtils.parseArray(
                        returnmodel.getResultData(), BannerModel.class);
                if (bannerList!=null) {
                    List<BannerModel> tempBannerList = new ArrayList<BannerModel>();
                    for (BannerModel bannerModel : bannerList) {
                        // img holds several image paths separated by '|'. Each non-empty part
                        // becomes its own page that copies the advert's other fields. For example,
                        // "a||b" splits into "a", "" and "b", which gives two pages with the same
                        // link.
                        String[] imgs = bannerModel
                                .getImg().split("\\|");
                        for (String string : imgs) {
                            if (!TextUtils.isEmpty(string)) {
                                BannerModel model = new BannerModel();
                                model.setAdvertId(bannerModel.getAdvertId());
                                model.setImg(string);
                                model.setLink(bannerModel.getLink());
                                model.setSort(bannerModel.getSort());
                                model.setTitle(bannerModel.getTitle());// 广告标题
                                model.setLinkType(bannerModel.getLinkType());
                                tempBannerList.add(model);
                            }
                        }
                    }
                    // The flattened list replaces the parsed one, so click positions line up with
                    // the pages shown.
                    bannerList = tempBannerList;
                    convenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, bannerList);
                }
            }
        }

        @Override
        public void onFailure(Throwable throwable,
                String errormsg) {
        }

    }

    @Override
    public void onClick(View v) {
        // The port fields open their pickers. Cargo type and time create their popups on first use
        // and reuse them afterwards.
        switch (v.getId()) {
        case R.id.tv_start_address:
            showStartPopup();
            break;
        case R.id.tv_end_address:
            showEndPopup();
            break;
        case R.id.tv_car_type:
            if (carTypePopup==null) {
                carTypePopup = new TypeSelectPopup(activity,
                        new Callback() {
                            public void onDictSelected(DictModel model) {
                                // A value of "-1" removes the cargo filter and restores the
                                // placeholder label. Any other value is stored and its label is
                                // shown. Both cases reload from offset 0.
                                if ("-1".equals(model.getValue())) {
                                    queryCondition.setCargoType(null);
                                    carTypeView.setText("货物类型");
                                }else {
                                    queryCondition.setCargoType(String.valueOf(model.getValue()));
                                    carTypeView.setText(model.getLabel());
                                }
                                
                                loadShipGoods(0);
                            }
                            
                            @Override
                            public void onBack(Object type) {
                                // Back goes through the same path, which casts the object to
                                // DictModel and throws ClassCastException for any other type.
                                onDictSelected((DictModel)type);
                                
                            }
                 },10,true);
            }
            carTypePopup.show();
            break;
        case R.id.tv_time:
            if (timePopup==null) {
                // This callback carries the chosen time. Position -1 clears the date and range.
                // Any other position stores the date with a range of position+1; for example,
                // position 0 gives "1".
                timePopup = new DateTimePicker(getActivity(), true, new ErrorCallback() {
                    @Override
                    public void onFailure(Object msg, String data, String format, int positon) {
                        if (positon==-1) {
                            queryCondition.setPickDatePro(null);
                            queryCondition.setPickDayRange(null);
                            timeView.setText("装货时间");
                        }else {
                            queryCondition.setPickDatePro(data);
                            queryCondition.setPickDayRange(String.valueOf(positon+1));
                            timeView.setText(data+format);
                        }
                        loadShipGoods(0);
                    }
                });
            }
            timePopup.show();
            break;

        default:
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated again on every call without a parent, replacing any earlier root view.
        rootView = inflater.inflate(R.layout.fragment_find_shipgoods, null);
        return rootView;
    }

    @Override
    public void onPause() {
        // Auto-turning stops while the fragment is paused.
        super.onPause();
        // 停止自动翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        // Turning resumes with one page every 5000 ms, which is 5 seconds.
        super.onResume();
        // 开始自动翻页
        convenientBanner.startTurning(5000L);
    }
}
