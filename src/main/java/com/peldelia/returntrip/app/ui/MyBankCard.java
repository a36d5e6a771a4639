/*
 * Lists the current user's bank cards in a pull-to-refresh list. An automatic refresh 150 ms after
 * creation, a manual pull and a new intent all call loadCards. loadCards replaces cardList with
 * the response and toggles the empty-state text. The title's right image opens the add-card
 * screen, and tapping a card opens one of two withdraw screens depending on the card type.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrClassicFrameLayout;
import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrHandler;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.BankCardAdapter;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.http.otherhttp.net.ResponseHelper;
import com.peldelia.returntrip.http.otherhttp.net.ResponseListener;
import com.peldelia.returntrip.model.other.MyBankCarModel;
import com.peldelia.returntrip.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * 我的银行卡
 */
public class MyBankCard extends com.peldelia.returntrip.app.ui.BaseActivity {

    private RecyclerView recyclerView;
    PtrClassicFrameLayout refreshFrame;
    List<MyBankCarModel> cardList = new ArrayList<>();
    BankCardAdapter cardAdapter;
    private com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF loadMoreWrapper;
    private TitleBar titleBar;
    TextView loadMoreView;

    /**
     * Requests the whole card list for the user. On message code 0 it replaces cardList, turns off
     * load-more and redraws; any other code only stops the refresh indicator.
     */
    void loadCards(int pageIndex) {
        HttpRequest httpRequest = HttpRequest.getInstance(this);
        CustomAsyncResponehandler responseHandler = new CustomAsyncResponehandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                ResponseHelper.onResponseGeneralDataList(MyBankCard.this, statusCode, headers, bytes, new ResponseListener<MyBankCarModel>() {
                    @Override
                    public void onResponseData(MyBankCarModel t) {
                        // Called before the message code check, so the pull indicator stops on
                        // every parsed response.
                        refreshFrame.refreshComplete();
                        if (t.getMsgCode() == 0) {
                            cardList.clear();
                            // A null data list leaves cardList empty, which makes the empty-state
                            // text visible.
                            if (t.getData() != null) {
                                cardList.addAll(t.getData());
                            }
                            refreshFrame.setLoadMoreEnable(false);
                            cardAdapter.notifyDataSetChanged();
                            // The empty-state text is shown when the wrapping adapter reports no
                            // items and hidden otherwise.
                            if(loadMoreWrapper.getItemCount() == 0){
                                loadMoreView.setVisibility(View.VISIBLE);
                            } else {
                                loadMoreView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onResponseBeforeData(List<MyBankCarModel> t) {
                    }

                    @Override
                    public void onResponserError() {
                        // On an error response the indicator stops and a toast reports the
                        // failure. cardList keeps its previous contents.
                        refreshFrame.refreshComplete();
                        showToast("获取银行卡失败");
                    }
                });
            }
        };
        httpRequest.getbanklist(AppContext.getInstance().getAppUserId2(), responseHandler);

    }

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setTitle("我的银行卡");
        titleBar.setBackBtn2FinishPage(this);
        // The right-hand title image opens the add-card screen.
        titleBar.setRightImage(R.mipmap.car_add, new MyBankCardAddListener(this));
        loadMoreView = findView(R.id.tv_loadmore);
        refreshFrame = findView(R.id.bankcard_recycler_view_frame);
        recyclerView = findView(R.id.bankcard_recycler_view);
        cardAdapter = new BankCardAdapter(this, cardList);
        // cardAdapter reads cardList directly, so clearing and refilling that list and then
        // calling notifyDataSetChanged is what redraws the rows.
        loadMoreWrapper = new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF(cardAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loadMoreWrapper);

        // The first load starts here: 150 ms after being posted, autoRefresh triggers
        // onRefreshBegin, which calls loadCards.
        refreshFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshFrame.autoRefresh();
            }
        }, 150);
        refreshFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCards(0);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {

                // A pull starts a refresh only when the list is already at the top and nested
                // scrolling is enabled.
                return !recyclerView.canScrollVertically(-1) && recyclerView.isNestedScrollingEnabled();
            }
        });
        // position indexes cardList directly. Card type 2 opens WithdrawActivity; every other type
        // opens WithdrawActivity2. Either withdraws to that card.
        loadMoreWrapper.setOnItemClickListener(new com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(com.chanven.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF adapter, android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
                MyBankCarModel model = cardList.get(position);
                Bundle card = new Bundle();
                card.putString("myBankcardId", model.getMyBankcardId());
                if(model.getIdCarType() == 2){
                    openActivity(card, WithdrawActivity.class);
                } else {
                    openActivity(card, WithdrawActivity2.class);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
        initViews();
    }

    /**
     * Reloads the list when the activity receives a new intent instead of being recreated.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadCards(0);
    }
}
