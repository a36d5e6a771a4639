/*
 * Lists waybills in the unprocessed order state for the current user, paging through
 * OrderListFragment's page field and responseHandler. A new first-page load runs whenever the
 * publish broadcast arrives. The receiver is registered in onCreateView and removed in
 * onDestroyView, so it lives exactly as long as the view.
 */
package com.peldelia.returntrip.app.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.app.adapter.UnprocessGoodsAdapter;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;

public class UnprocessGoodsFragment extends OrderListFragment {

	AppContext appContext3;
	HttpRequest httpRequest;
	private BroadcastReceiver receive;

	@SuppressLint("ValidFragment")
	public UnprocessGoodsFragment(Context context) {
		appContext3 = AppContext.getInstance();
		// Only this constructor sets the adapter and the request helper. onCreateView fills them
		// in when the no-argument constructor was used.
		adapter = new UnprocessGoodsAdapter(context);
		httpRequest = HttpRequest.getInstance(getActivity());
	}

	public UnprocessGoodsFragment() {
	}

	private void loadUnprocessGoods() {
		// Requests 20 rows for the current page value, along with the user id, user type and
		// unprocessed state code.
		httpRequest.queryListWayBills(appContext3.getAppUserId2(), page + "",
				"20", appContext3.getUserType2() + "",
				OrderState.ORDER_STATE_UNPROCESS.code ,
				responseHandler);
	}

	@Override
	public void loadFirstPage() {
		// Resets to page 0 before requesting. loadNextPage sends page unchanged, and this class
		// never advances it.
		page = 0;
		loadUnprocessGoods();
	}

	@Override
	public void loadNextPage() {
		loadUnprocessGoods();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the context constructor sets these, so a fragment the system recreated sets them here.
		if (adapter == null) {
			appContext3 = AppContext.getInstance();
			adapter = new UnprocessGoodsAdapter(getActivity());
			httpRequest = HttpRequest.getInstance(getActivity());
		}
		// A new receiver is created for each view, so the previous one must already have been
		// unregistered in onDestroyView.
		receive = new BroadcastReceiver(){

			@Override
			public void onReceive(Context context, Intent intent) {
				loadFirstPage();
			}
			
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.peldelia.returntrip.broadcase_action_publish");
		getActivity().registerReceiver(receive, filter);
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// The null check and reset stop a second call from unregistering a receiver that was
		// already removed.
		if (receive != null) {
			getActivity().unregisterReceiver(receive);
			receive = null;
		}
		super.onDestroyView();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
