/*
 * Handles the order-list response for WaitSureCarOrderFragment by reading and writing that
 * fragment's package-visible fields. Each callback first stops whichever indicator is running,
 * either the load-more footer or the refresh header. On success it appends the returned orders,
 * shows or hides the empty text, and uses the size of the returned page to decide whether
 * load-more stays on.
 */
package com.peldelia.returntrip.app.fragment;

import android.view.View;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.List;

class CarOrderResponseHandler extends CustomAsyncResponehandler {
	
	final WaitSureCarOrderFragment fragment;
	
	CarOrderResponseHandler(WaitSureCarOrderFragment waitsurecarorderfragment) {
		super();
		fragment = waitsurecarorderfragment;
	}


	@Override
	public void onFailure(Throwable error, String content) {
		// The fragment's loadingMore flag picks which indicator to stop. Clearing the flag lets
		// the next load-more start fresh.
		if (fragment.loadingMore) {
			fragment.refreshFrame.loadMoreComplete(true);
			fragment.loadingMore = false;
		} else {
			fragment.refreshFrame.refreshComplete();
		}
	}
	
	@Override
	public void onFinish() {
		if (fragment.loadingMore) {
			fragment.refreshFrame.loadMoreComplete(true);
			fragment.loadingMore = false;
		} else {
			fragment.refreshFrame.refreshComplete();
		}
	}
	
	@Override
	public void onSuccess(ResponeModel responeModel) {
		if (responeModel.isStatus()) {
			
			if (fragment.loadingMore) {
				fragment.refreshFrame.loadMoreComplete(true);
				fragment.loadingMore = false;
			} else {
				fragment.refreshFrame.refreshComplete();
			}
			// This is an unchecked cast. A null or empty list appends nothing, but the empty text
			// is still set from the orders already held.
			List<CarOrder> listSrc = (List<CarOrder>) responeModel.getResultObject();
			if (listSrc != null && !listSrc.isEmpty()) {
				fragment.orders.addAll(listSrc);
				fragment.wrapperAdapter.notifyDataSetChanged();
			}
			if(fragment.orders.size()>0){
				fragment.emptyText.setVisibility(View.GONE);
			}else{
				fragment.emptyText.setVisibility(View.VISIBLE);
			}
			// The fragment asks for 20 rows per request. Getting 20 back enables load-more, while
			// getting 7 back disables it.
			if (listSrc != null && listSrc.size() >= 20) {
				fragment.refreshFrame.setLoadMoreEnable(true);
			} else {
				fragment.refreshFrame.setLoadMoreEnable(false);
			}
		} else {

			// onFailure clears loadingMore, so the block below always takes the refreshComplete
			// branch.
			onFailure(null ,"未加载到数据");
			
			if (fragment.loadingMore) {
				fragment.refreshFrame.loadMoreComplete(true);
				fragment.loadingMore = false;
			} else {
				fragment.refreshFrame.refreshComplete();
			}
		}
	}
}
