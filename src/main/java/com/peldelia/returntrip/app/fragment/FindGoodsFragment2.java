/*
 * Lists goods offers from a paged server query whose filters are kept in queryModel: start and end
 * address, loading time and vehicle type. Each filter picker writes its choice into queryModel and
 * calls loadGoods(0), which empties the list and requests the first 20 rows. Pull to refresh does
 * the same, and load more requests the next 20 starting at the current row count. Replies are
 * appended to goodsList, the list the adapter was built with, and requestSeq makes a reply to an
 * outdated request add nothing. Tapping a row opens its details by waybill id.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.PtrDefaultHandler;
import com.chanven.commonpulltorefresh.loadmore.OnLoadMoreListener;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.FindGoodsAdapter;
import com.peldelia.returntrip.app.ui.GoodsDetails;
import com.peldelia.returntrip.callbacks.ErrorCallback;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.model.other.FindGoodsList;
import com.peldelia.returntrip.model.other.PushQueryModel;
import com.peldelia.returntrip.utils.CityPickerHelper;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.widget.Callback;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.DividerItemDecoration;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class FindGoodsFragment2 extends BaseFragment implements OnClickListener,
        OnItemClickListener, OnCitySelectedListener {
    private TextView startAddressView;
    private TextView endAddressView;
    TextView timeView;
    TextView carTypeView;
    PtrClassicFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private FindGoodsAdapter adapter;
    RecyclerAdapterWithHF wrapperAdapter;
    private CityPickerHelper addressPicker;
    private TypeSelectPopup carTypePicker;
    private DateTimePicker timePicker;
    TextView loadMoreView;
    /**
     * Handed to FindGoodsAdapter in initViews and then changed in place, with the wrapper adapter
     * notified after each change. Its size is the offset of the next page.
     */
    List<FindGoodsList> goodsList = new ArrayList<>();
    /**
     * True only while a load-more request is pending. The reply reads it to choose between ending
     * load more and ending refresh.
     */
    boolean loadingMore = false;
    /**
     * Increased by every loadGoods call. A reply whose captured number no longer matches belongs
     * to a superseded request.
     */
    private int requestSeq = 0;
    /**
     * The query sent with every request. User id and push type are set once in initViews, and the
     * filters are changed by the pickers.
     */
    PushQueryModel queryModel = new PushQueryModel();

    @Override
    protected void initViews() {
        loadMoreView = (TextView) findViewById(R.id.tv_loadmore);
        startAddressView = (TextView) findViewById(R.id.tv_start_address);
        endAddressView = (TextView) findViewById(R.id.tv_end_address);
        timeView = (TextView) findViewById(R.id.tv_time);
        carTypeView = (TextView) findViewById(R.id.tv_car_type);

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.findgoods_recycler_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.findgoods_recycler_view);

        adapter = new FindGoodsAdapter(activity, goodsList);
        // The wrapper sits between the RecyclerView and the list adapter, so change notifications
        // and item clicks both go through wrapperAdapter.
        wrapperAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity));
        queryModel.setAppUserId(AppContext.getInstance().getAppUserId2());
        queryModel.setPushType("1");
    }

    @Override
    protected void bindClickListeners() {
        startAddressView.setOnClickListener(this);
        endAddressView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        carTypeView.setOnClickListener(this);
        wrapperAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setupRefreshAndBanner() {
        // Starts the first refresh after 150 ms. The refresh handler set just below is installed
        // before this delayed call runs.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh(true);
            }
        }, 150);
        // init content view pull to refresh
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(com.chanven.commonpulltorefresh.PtrFrameLayout frame) {
                // The refresh indicator is ended at once rather than when the reply arrives; the
                // list is cleared and refilled through loadGoods(0).
                refreshLayout.refreshComplete();
                loadGoods(0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The flag is set before the request so that the reply calls loadMoreComplete. The
                // offset is the row count: with 40 rows loaded, the request starts at 40.
                loadingMore = true;
                loadGoods(goodsList.size());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_address:
                // The city picker is created lazily and shared by both address fields. The view
                // passed in tells onCitySelected which field the choice belongs to.
                if (addressPicker == null) {
                    addressPicker = CityPickerHelper.getInstance();
                }

                addressPicker.showPicker(activity, startAddressView, this);
                break;
            case R.id.tv_end_address:
                if (addressPicker == null) {
                    addressPicker = CityPickerHelper.getInstance();
                }
                addressPicker.showPicker(activity, endAddressView, this);
                break;
            case R.id.tv_car_type:
                if (carTypePicker == null) {
                    carTypePicker = new TypeSelectPopup(activity,
                            new Callback() {
                                @Override
                                public void onBack(Object obj) {
                                    onCarTypePicked((DictModel) obj);
                                }

                                public void onCarTypePicked(DictModel model) {
                                    // The value "-1" clears the vehicle filter and restores the
                                    // placeholder label; any other value is sent as a string and
                                    // its label is shown.
                                    if ("-1".equals(model.getValue())) {
                                        queryModel.setCarModel(null); // 车型
                                        carTypeView.setText("车型");
                                    } else {
                                        queryModel.setCarModel(String.valueOf(model.getValue()));
                                        carTypeView.setText(model.getLabel());
                                    }

                                    // Any vehicle choice, including clearing it, restarts the list
                                    // from the first page.
                                    loadGoods(0);
                                }
                            }, 2, true);
                }
                carTypePicker.show();
                break;
            case R.id.tv_time:
                if (timePicker == null) {
                    timePicker = new DateTimePicker(getActivity(), true, new ErrorCallback() {
                        @Override
                        public void onFailure(Object model, String date, String content,
                                              int type) {
                            // type -1 clears both date fields. Otherwise the range sent is type +
                            // 1, so type 0 sends "1" and type 2 sends "3", and the label joins the
                            // date with content.
                            if (type == -1) {
                                queryModel.setPickDatePro(null);
                                queryModel.setPickDayRange(null);
                                timeView.setText("装车时间");
                            } else {
                                queryModel.setPickDatePro(date);
                                queryModel.setPickDayRange(type + 1 + "");
                                timeView.setText(date + content);
                            }
                            // Every time pick, including a clear, reloads from the first page.
                            loadGoods(0);
                        }
                    });
                }

                timePicker.show();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_pushgoods, null);
        return rootView;
    }

    /**
     * A start of 0 empties the list and redraws before the request, so old rows disappear even if
     * the reply fails; any other start keeps the rows and appends to them. The page size is always
     * 20.
     */
    private void loadGoods(int start) {
        if (start == 0) {
            goodsList.clear();
            wrapperAdapter.notifyDataSetChanged();
        }
        // seq is captured by the callback so the reply can compare it with the newest request
        // number.
        final int seq = ++requestSeq;
        HttpRequest.getInstance(activity).getRecommendsList(queryModel,
                String.valueOf(start), String.valueOf(20), new CustomAsyncResponehandler() {
                    @Override
                    public void onFailure(Throwable arg0, String arg1) {
                        showToast("加载失败");
                        if (loadingMore) {
                            refreshLayout.loadMoreComplete(true);
                            loadingMore = false;
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ResponeModel responeModel) {
                        // The loading indicators and the loadingMore flag are reset before the seq
                        // check, so a stale reply still ends them.
                        if (loadingMore) {
                            refreshLayout.loadMoreComplete(true);
                            loadingMore = false;
                        } else {
                            refreshLayout.refreshComplete();
                        }
                        // A reply to a request that a newer one replaced adds no rows.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A null result leaves both the rows and the load-more setting as they
                        // were.
                        if (responeModel.getResultObject() != null) {
                            List<FindGoodsList> data = (List<FindGoodsList>)responeModel
                                    .getResultObject();
                            goodsList.addAll(data);
                            wrapperAdapter.notifyDataSetChanged();
                            // The empty-list view is hidden once any row exists; nothing here
                            // shows it again.
                            if (goodsList.size() > 0) {
                                loadMoreView.setVisibility(View.GONE);
                            }

                            // A full page of 20 turns load more on. A shorter page turns it off.
                            if (data.size() >= 20) {
                                refreshLayout.setLoadMoreEnable(true);
                            } else {
                                refreshLayout.setLoadMoreEnable(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onCitySelected(View view, int _type, String provinceIndex, String cityIndex) {
        TextView typeView = (TextView) view;
        // The tapped field shows the most recent name; an empty name leaves its text unchanged.
        if (!TextUtils.isEmpty(provinceIndex)) {
            typeView.setText(provinceIndex);
        }
        if (_type == 1) {
            // 设置省
            if (typeView.getId() == R.id.tv_start_address) {
                queryModel.setStartAddress(provinceIndex);
            } else {
                queryModel.setEndAddress(provinceIndex);
            }
        } else if (_type == 2) {
            // 设置城市
            if (typeView.getId() == R.id.tv_start_address) {
                // Appends the city name to the value that the province call stored for the same
                // field.
                queryModel.setStartAddress(queryModel.getStartAddress() + provinceIndex);
            } else {
                queryModel.setEndAddress(queryModel.getEndAddress() + provinceIndex);
            }
        } else if (_type == 3) {
            // 选择区域完毕
            if (typeView.getId() == R.id.tv_start_address) {
                queryModel.setStartAddress(queryModel.getStartAddress() + provinceIndex.replace("全市", ""));
            } else {
                queryModel.setEndAddress(queryModel.getEndAddress() + provinceIndex.replace("全市", ""));
            }
            loadGoods(0);
        } else if (_type == 4) {
            // 只选择一级时
            if (typeView.getId() == R.id.tv_start_address) {
                // Choosing only the top level removes that address filter entirely.
                queryModel.setStartAddress(null);
            } else {
                queryModel.setEndAddress(null);
            }
            loadGoods(0);
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF wrapperAdapter, android.support.v7.widget.RecyclerView.ViewHolder vh, int position) {
        Bundle bundle = new Bundle();
        // position is used directly as the index into goodsList, and the row's waybill id is
        // passed to GoodsDetails under the key "waybillId".
        bundle.putSerializable("waybillId", goodsList.get(position).getWaybillId());
        openActivity(bundle, GoodsDetails.class);
    }
}
