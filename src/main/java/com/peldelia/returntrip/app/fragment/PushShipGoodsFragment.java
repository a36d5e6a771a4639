/*
 * Shows recommended ship goods in a pull-to-refresh RecyclerView, filtered by start and end port,
 * loading time and cargo type held in queryModel. A tap on an address label opens a PortPicker
 * drop-down anchored to filterView. Its listener, like the type and date listeners, writes
 * queryModel and the label, then calls loadShips(0). loadShips asks for pages of 20 from an
 * offset. PushShipResponseHandler appends replies to goodsList, the adapter's list, and uses
 * loadingMore, set by the load-more listener, to pick which spinner to stop. initViews must run
 * before bindClickListeners and setupRefreshAndBanner, and before a port picker opens, because
 * they use the views it looks up.
 */
package com.peldelia.returntrip.app.fragment;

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
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.FindShipGoodsAdapter;
import com.peldelia.returntrip.app.ui.ShipGoodsDetails;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.FindShipGoodsList;
import com.peldelia.returntrip.model.other.PushShipQueryModel;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.DividerItemDecoration;
import com.peldelia.returntrip.widget.OnPortSelectedListener;
import com.peldelia.returntrip.widget.PortPicker;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class PushShipGoodsFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener, OnCitySelectedListener {

    /**
     * Anchor for both port drop-downs, so it must be set before either picker is built.
     */
    private View filterView;
    /**
     * Package-private because the port, type and date listeners write these labels directly.
     */
    TextView startAddressView;
    TextView endAddressView;
    TextView timeView;
    TextView carTypeView;
    PtrClassicFrameLayout refreshLayout;

    private RecyclerView recyclerView;
    private FindShipGoodsAdapter adapter;
    RecyclerAdapterWithHF adapterWrapper;

    private TypeSelectPopup carTypePicker;
    private DateTimePicker timePicker;

    TextView loadMoreView;
    /**
     * The start and end pickers are separate, each with its own listener, so each callback knows
     * which address it fills.
     */
    private PortPicker startPortPicker;

    private PortPicker endPortPicker;


    /**
     * The same list instance is given to FindShipGoodsAdapter; changes show once adapterWrapper is
     * notified.
     */
    List<FindShipGoodsList> goodsList = new ArrayList<>();// 数据集合

    Handler handler = new Handler();

    /**
     * True only while a load-more request is pending. The response handler reads it and clears it.
     */
    boolean loadingMore = false;

    /**
     * Holds every current filter and is sent with every page request.
     */
    PushShipQueryModel queryModel = new PushShipQueryModel();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pushshipgoods, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        filterView = findViewById(R.id.ly_filter);
        loadMoreView = (TextView) findViewById(R.id.tv_loadmore);
        startAddressView = (TextView) findViewById(R.id.tv_start_address);
        endAddressView = (TextView) findViewById(R.id.tv_end_address);
        timeView = (TextView) findViewById(R.id.tv_time);
        carTypeView = (TextView) findViewById(R.id.tv_car_type);

        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.findgoods_recycler_view_frame);
        recyclerView = (RecyclerView) findViewById(R.id.findgoods_recycler_view);

        adapter = new FindShipGoodsAdapter(activity, goodsList);
        adapterWrapper = new RecyclerAdapterWithHF(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity));


        // User id and push type are set once; the filter callbacks change only address, date and
        // cargo fields.
        queryModel.setAppUserId(AppContext.getInstance().getAppUserId2());
        queryModel.setPushType("2");
    }

    @Override
    public void onCitySelected(View target, int type, String province, String city) {
        TextView clickView = (TextView) target;
        // The label is set on every call, even when the name is empty.
        clickView.setText(province);

        switch (type) {
            case 1:
                if (clickView.getId() == R.id.tv_start_address) {
                    queryModel.setStartAddress(province);
                } else {
                    queryModel.setEndAddress(province);
                }
                break;
            case 2:
                if (clickView.getId() == R.id.tv_start_address) {
                    queryModel.setStartAddress(province);
                } else {
                    queryModel.setEndAddress(province);
                }
                break;
            case 3:
                if (clickView.getId() == R.id.tv_start_address) {
                    queryModel.setStartAddress(province);
                } else {
                    queryModel.setEndAddress(province);
                }
                loadShips(0);
                break;
            case 4:
                if (clickView.getId() == R.id.tv_start_address) {

                    queryModel.setStartAddress(null);
                }else{
                    queryModel.setEndAddress(null);
                }
                loadShips(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, ViewHolder viewHolder, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybillId", goodsList.get(position).getWaybillId());
        openActivity(bundle, ShipGoodsDetails.class);
    }

    @Override
    protected void bindClickListeners() {
        startAddressView.setOnClickListener(this);
        endAddressView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        carTypeView.setOnClickListener(this);
        adapterWrapper.setOnItemClickListener(this);
    }

    @Override
    protected void setupRefreshAndBanner() {
        refreshLayout.postDelayed(new PushShipRefreshTask(this), 150L);

        // 下拉刷新
        refreshLayout.setPtrHandler(new PushShipPtrHandler(this));

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new PushShipLoadMoreListener(this));
    }


    /**
     * Created when the fragment object is constructed, before initViews, and handed to the start
     * picker on first use.
     */
    OnPortSelectedListener startPortListener = new ShipStartPortListener(this);


    OnPortSelectedListener endPortListener = new ShipEndPortListener(this);


    /**
     * Built on the first tap, not in initViews, and reused on later taps.
     */
    private void showStartPortPicker() {
        if (startPortPicker == null) {
            startPortPicker = new PortPicker(getActivity(), filterView, startPortListener);
        }
        startPortPicker.showDropDown();
    }

    private void showEndPortPicker() {
        if (endPortPicker == null) {
            endPortPicker = new PortPicker(getActivity(), filterView, endPortListener);
        }
        endPortPicker.showDropDown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_address:
                showStartPortPicker();
                break;
            case R.id.tv_end_address:
                showEndPortPicker();
                break;
            case R.id.tv_car_type:
                if(carTypePicker == null){
                    // Built once on first tap; its listener writes the cargo type and reloads.
                    carTypePicker = new TypeSelectPopup(activity,new PushShipCargoTypeListener(this),10,true);
                }
                carTypePicker.show();
                break;
            case R.id.tv_time:
                if(timePicker == null){
                    // Built once on first tap; its listener writes the date range and reloads.
                    timePicker = new DateTimePicker(getActivity(),true,new PushShipDatePickListener(this));
                }
                timePicker.show();
                break;
        }
    }



    /**
     * An offset of 0 clears the list and notifies the wrapper before the request, so old rows
     * vanish while the new page loads. Other offsets append. The page size is fixed at 20,
     * matching the handler's full-page check. For example, after one full page, load-more asks for
     * start 20.
     */
    void loadShips(int start) {
        if (start == 0) {
            goodsList.clear();
            adapterWrapper.notifyDataSetChanged();
        }
        HttpRequest.getInstance(activity).getRecommendsShipList(queryModel, String.valueOf(start), String.valueOf(20), new PushShipResponseHandler(this));
    }
}
