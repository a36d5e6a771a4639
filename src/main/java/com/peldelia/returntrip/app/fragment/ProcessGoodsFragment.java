/*
 * Order list that merges four waybill statuses (ORDER_WAIT_CARGO_COMFIRM, ORDER_WAIT_GETGOODS,
 * ORDER_STATE_TRANSPORT, ORDER_STATE_ARRIVED) into one adapter by querying them one after another.
 * loadFirstPage or loadNextPage sets pendingRequests to 4 and calls loadOrders. Each response
 * through OrderResponseHandler decrements the count and calls loadOrders again, which maps 4, 3, 2
 * and 1 to the four statuses and, at zero, updates load-more and the empty view. The per-status
 * counters are also the offsets sent with each query, so a next page continues each status where
 * it stopped. A new round starts only when nothing is pending.
 */
package com.peldelia.returntrip.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.ProcessGoodsAdapter;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;

public class ProcessGoodsFragment extends OrderListFragment {
	/**
	 * Rows received so far for each status. Each counter is also sent as that status's offset in
	 * its next query.
	 */
	int waitConfirmCount = 0, waitGetGoodsCount = 0;
	int transportCount = 0;// 在途数量
	int arrivedCount = 0;// 已到达数量

	/**
	 * confirmOffset is set to the confirm count at step 4, then overwritten with the get-goods
	 * count at step 3, so after a round it holds the get-goods offset. The other two offsets keep
	 * the value they were queried from.
	 */
	int confirmOffset = 0, transportOffset = 0, arrivedOffset = 0;
	// 本轮尚未完成的请求数
	int pendingRequests = 0;
	/**
	 * One handler instance serves all four queries of a round.
	 */
	CustomAsyncResponehandler responseHandler2 = new OrderResponseHandler(this);

	AppContext appContext2;
	HttpRequest httpRequest;

	public ProcessGoodsFragment() {

	}

	/**
	 * Android recreates fragments through the no-argument constructor, so after a recreation the
	 * adapter, request helper and AppContext set here are set in onCreateView instead.
	 */
	@SuppressLint("ValidFragment")
	public ProcessGoodsFragment(Context context) {
		appContext2 = AppContext.getInstance();
		adapter = new ProcessGoodsAdapter(context);
		((ProcessGoodsAdapter) adapter)
				.setRefreshListener(new ProcessGoodsRefreshListener(this));
		// The fragment is not attached yet, so getActivity() returns null at this point.
		httpRequest = HttpRequest.getInstance(getActivity());
	}

    /**
     * Issues the query for the step named by pendingRequests. Steps 4, 3, 2 and 1 each ask for 20
     * waybills of one status, starting at the rows already held for that status; any other value
     * ends the round. For example, after a first round that returned 20, 5, 0 and 0 rows, the next
     * page asks for confirm from offset 20 and get-goods from offset 5.
     */
    final void loadOrders() {
        switch (pendingRequests) {
            case 4: {
                confirmOffset = waitConfirmCount;
                this.httpRequest.queryListWayBills(appContext2
                        .getAppUserId2(),
                        String.valueOf(waitConfirmCount), "20",
                        String.valueOf(appContext2.getUserType2()),
                        OrderState.ORDER_WAIT_CARGO_COMFIRM.code,
                        this.responseHandler2);
                break;
            }
            case 3: {
                confirmOffset = waitGetGoodsCount;
                this.httpRequest.queryListWayBills(appContext2
                        .getAppUserId2(),
                        String.valueOf(waitGetGoodsCount), "20",
                        String.valueOf(appContext2.getUserType2()),
                        OrderState.ORDER_WAIT_GETGOODS.code,
                        this.responseHandler2);
                break;
            }
            case 2:{
                transportOffset = transportCount;
                this.httpRequest.queryListWayBills(appContext2
                        .getAppUserId2(),
                        String.valueOf(transportCount), "20",
                        String.valueOf(appContext2.getUserType2()),
                        OrderState.ORDER_STATE_TRANSPORT.code,
                        this.responseHandler2);
                break;
            }
            case 1: {
                arrivedOffset = arrivedCount;
                this.httpRequest.queryListWayBills(appContext2
                        .getAppUserId2(),
                        String.valueOf(arrivedCount), "20",
                        String.valueOf(appContext2.getUserType2()),
                        OrderState.ORDER_STATE_ARRIVED.code, this.responseHandler2);
                break;
            }
            default: {
            	// Load-more is switched off only when the confirm count is 0 and the get-goods,
            	// transport and arrived counts still equal the offsets they were queried from,
            	// meaning this round added nothing to them. For example, counts 0, 5, 0, 0 against
            	// offsets 5, 0, 0 disable it. Any confirm row keeps it on.
            	if (waitConfirmCount == 0 && confirmOffset == waitGetGoodsCount
                        && transportOffset == transportCount
                        && arrivedOffset == arrivedCount) {
                	refreshLayout
                            .setLoadMoreEnable(false);
                }

                // The empty view is shown only when all four counters are zero.
                if (waitConfirmCount == 0 && waitGetGoodsCount == 0
                        && transportCount == 0 && arrivedCount == 0) {
                	emptyView
                            .setVisibility(View.VISIBLE);
                } else {
                	emptyView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

	@Override
	public void loadFirstPage() {
		waitConfirmCount = waitGetGoodsCount = 0;
		transportCount = arrivedCount = 0;
		confirmOffset = transportOffset = arrivedOffset = 0;
		adapter.clearData();
		if (pendingRequests <= 0) {
			pendingRequests = 4;
			loadOrders();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A null adapter marks the no-argument path; here getActivity() is available to both the
		// adapter and HttpRequest.
		if (adapter == null) {
			appContext2 = AppContext.getInstance();
			adapter = new ProcessGoodsAdapter(getActivity());
			((ProcessGoodsAdapter) adapter)
					.setRefreshListener(new ProcessGoodsRefreshListener(this));
			httpRequest = HttpRequest.getInstance(getActivity());
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void loadNextPage() {
		if (pendingRequests <= 0) {
			pendingRequests = 4;
			loadOrders();
		}
	}

}
