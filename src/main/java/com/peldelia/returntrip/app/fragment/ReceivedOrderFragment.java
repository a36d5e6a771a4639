/*
 * Order-list fragment for signed orders: the first and next page both send the same
 * queryListWayBills request with the current page, a page size of 20, the user type and the signed
 * state code, answered by the inherited responseHandler.
 */
package com.peldelia.returntrip.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.ProcessGoodsAdapter;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;

public class ReceivedOrderFragment extends OrderListFragment {
    AppContext appContext4;
    HttpRequest httpRequest;
    @SuppressLint("ValidFragment")
    public ReceivedOrderFragment(Context context) {
        appContext4 = AppContext.getInstance();
        adapter = new ProcessGoodsAdapter(context);
        httpRequest = HttpRequest.getInstance(getActivity());

    }

    public ReceivedOrderFragment() {
    }

    @Override
    public void loadFirstPage() {
        httpRequest.queryListWayBills(appContext4.getAppUserId2(), ""
                        + page,
                "20", ""
                        + appContext4.getUserType2(), OrderState.ORDER_STATE_SIGNED.code,
                responseHandler);
    }

    @Override
    public void loadNextPage() {
        httpRequest.queryListWayBills(appContext4.getAppUserId2(), ""
                        + page,
                "20", ""
                        + appContext4.getUserType2(), OrderState.ORDER_STATE_SIGNED.code,
                responseHandler);
    }
}
