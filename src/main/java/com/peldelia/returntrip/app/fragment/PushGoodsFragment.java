/*
 * Shows recommended goods in a pull-to-refresh RecyclerView, filtered by start and end address,
 * loading time and vehicle type held in queryModel. Each filter callback, here or in the small
 * listener classes, updates queryModel and its label, then calls loadGoods(0). loadGoods asks for
 * pages of 20 from a given offset. PushGoodsResponseHandler appends each reply to goodsList, which
 * is the list the adapter shows, and turns load-more on or off. Load-more passes goodsList.size()
 * as the offset and sets loadingMore so the handler knows which spinner to stop. initViews must
 * run before bindClickListeners and setupRefreshAndBanner, because they use the views and
 * adapterWrapper it creates.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF;
import com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.FindGoodsAdapter;
import com.peldelia.returntrip.app.ui.GoodsDetails;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.FindGoodsList;
import com.peldelia.returntrip.model.other.PushQueryModel;
import com.peldelia.returntrip.utils.CityPickerHelper;
import com.peldelia.returntrip.utils.OnCitySelectedListener;
import com.peldelia.returntrip.widget.DateTimePicker;
import com.peldelia.returntrip.widget.DividerItemDecoration;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class PushGoodsFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener, OnCitySelectedListener {

    private TextView startAddressView;
    private TextView endAddressView;
    /**
     * Package-private because PushGoodsDatePickListener and PushGoodsCarTypeListener write these
     * labels directly.
     */
    TextView timeView;
    TextView carTypeView;
    /**
     * Used by the refresh task, the PTR handler and the response handler to start and finish
     * refresh and load-more.
     */
    PtrClassicFrameLayout refreshLayout;

    private RecyclerView recyclerView;
    private FindGoodsAdapter adapter;
    /**
     * This wrapper is the adapter set on the RecyclerView, so list notifications and item clicks
     * go through it rather than the inner adapter.
     */
    RecyclerAdapterWithHF adapterWrapper;

    private CityPickerHelper addressPicker;
    private TypeSelectPopup carTypePicker;
    private DateTimePicker timePicker;

    /**
     * The response handler hides this view once goodsList holds at least one item.
     */
    TextView loadMoreView;

    /**
     * The same list instance is handed to FindGoodsAdapter, so clearing or appending here changes
     * the rows once the wrapper is notified.
     */
    List<FindGoodsList> goodsList = new ArrayList<>();// 数据集合

    Handler handler = new Handler();

    /**
     * True only between a load-more request and its reply. The response handler reads it to choose
     * loadMoreComplete over refreshComplete, then resets it.
     */
    boolean loadingMore = false;

    /**
     * Holds every current filter. Each page request sends this same object, so filters stay in
     * force across page loads.
     */
    PushQueryModel queryModel = new PushQueryModel();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pushgoods, null);
        return rootView;
    }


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
        adapterWrapper = new RecyclerAdapterWithHF(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity));

        // User id and push type are set once here; the filter callbacks change only the address,
        // date and vehicle fields.
        queryModel.setAppUserId(AppContext.getInstance().getAppUserId2());
        queryModel.setPushType("2");

    }

    @Override
    public void onCitySelected(View target, int type, String province, String city) {
        TextView clickView = (TextView) target;

        // The label changes only for a non-empty name, so an empty pick keeps the old text while
        // queryModel is still updated below.
        if (!TextUtils.isEmpty(province)) {
            clickView.setText(province);
        }
        switch (type) {
            case 1:
                // The view passed in decides the target: the start label's id picks the start
                // address, and any other view picks the end address.
                if (clickView.getId() == R.id.tv_start_address) {
                   queryModel.setStartAddress(province);
                } else {
                    queryModel.setEndAddress(province);
                }
                break;
            case 2:
                // the selected level is appended to the address chosen so far
                if (clickView.getId() == R.id.tv_start_address) {
                    queryModel.setStartAddress(queryModel.getStartAddress() + province);
                } else {
                    queryModel.setEndAddress(queryModel.getEndAddress() + province);
                }
                break;
            case 3:
                if (clickView.getId() == R.id.tv_start_address) {
                    // Strips the text "全市" before appending. For example, an address "XY" plus a
                    // pick of "Z全市" becomes "XYZ".
                    queryModel.setStartAddress(queryModel.getStartAddress() + province.replace("全市",""));
                } else {
                    queryModel.setEndAddress(queryModel.getEndAddress() + province.replace("全市",""));
                }
                // Only the last level and clearing reload. Types 1 and 2 leave the query as it is
                // until the next level arrives.
                loadGoods(0);
                break;
            case 4:
                if (clickView.getId() == R.id.tv_start_address) {

                    queryModel.setStartAddress(null);
                }else{
                    queryModel.setEndAddress(null);
                }
                loadGoods(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, ViewHolder viewHolder, int position) {
        Bundle bundle = new Bundle();
        // The waybill id of the tapped row is passed to GoodsDetails under the key "waybillId".
        bundle.putSerializable("waybillId", goodsList.get(position).getWaybillId());
        openActivity(bundle, GoodsDetails.class);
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
        // Starts an automatic refresh after 150 ms. The PTR handler is set in the next statement,
        // before the posted task can run on this thread.
        refreshLayout.postDelayed(new PushGoodsRefreshTask(this), 150L);
        // 下拉刷新
        refreshLayout.setPtrHandler(new PushGoodsPtrHandler(this));

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new PushGoodsLoadMoreListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_address:
                // The picker is fetched lazily and shared by both labels; the view passed to
                // showPicker tells onCitySelected which address to update.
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
                if(carTypePicker == null){
                    // Built on first tap and reused afterwards, with a listener that writes back
                    // into this fragment.
                    carTypePicker = new TypeSelectPopup(activity,new PushGoodsCarTypeListener(this),2,true);
                }
                carTypePicker.show();
                break;
            case R.id.tv_time:
                if(timePicker == null){
                    // Also built once on first tap; its listener applies the chosen date and
                    // reloads.
                    timePicker = new DateTimePicker(getActivity(),true,new PushGoodsDatePickListener(this));
                }
                timePicker.show();
                break;
        }
    }

    /**
     * An offset of 0 means a new query: the list is emptied and the wrapper notified before the
     * request, so old rows disappear at once. Other offsets keep the list, and the handler appends
     * the reply. The page size is fixed at 20, the size the response handler compares against to
     * enable load-more. For example, after two full pages, load-more asks for start 40.
     */
    void loadGoods(int start) {
        if (start == 0) {
            goodsList.clear();
            adapterWrapper.notifyDataSetChanged();
        }
        HttpRequest.getInstance(activity).getRecommendsList(queryModel, String.valueOf(start), String.valueOf(20), new PushGoodsResponseHandler(this));
    }
}
