/*
 * Shared callback for ProcessGoodsFragment's four waybill queries. Each response, success or
 * failure, decrements the fragment's pendingRequests and then calls loadOrders, which uses the new
 * count to choose the next status. This makes the four requests run one after another. On success
 * with a non-empty list, the rows are appended to the adapter and the list size is added to one
 * status counter. When the count reaches zero, the refresh and load-more indicators are closed.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.OrderModel;

import java.util.List;

class OrderResponseHandler extends CustomAsyncResponehandler {
	OrderResponseHandler(ProcessGoodsFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public void onFailure(Throwable paramThrowable, String paramString) {
		owner.pendingRequests--;
		if (owner.pendingRequests <= 0) {
			owner.refreshLayout.refreshComplete();
			if (owner.refreshLayout.isLoadingMore()) {
				owner.refreshLayout.loadMoreComplete(true);
			}
		}
		// A failure still advances the sequence, so the remaining statuses are queried; the failed
		// status simply adds no rows.
		owner.loadOrders();
	}

	@Override
	public void onSuccess(ResponeModel responeModel) {
		owner.pendingRequests--;
		if (responeModel.isStatus()) {
			// Unchecked cast: the result object is expected to be a list of OrderModel.
			List<OrderModel> list = (List) responeModel.getResultObject();
			if (list != null && !list.isEmpty()) {
				owner.adapter.addAll(list);
				owner.adapter.notifyDataSetChanged();
				// The whole list is counted under the status of its first row. For example, 20
				// rows whose first is in transport add 20 to transportCount. A first-row status
				// matching none of the four leaves every counter unchanged.
				OrderModel order = list.get(0);
				if (OrderState.ORDER_WAIT_CARGO_COMFIRM.code.equals(order
						.getWaybillStatus())) {
					owner.waitConfirmCount += list.size();
				} else if (OrderState.ORDER_WAIT_GETGOODS.code.equals(order
						.getWaybillStatus())) {
					owner.waitGetGoodsCount += list.size();
				} else if (OrderState.ORDER_STATE_TRANSPORT.code.equals(order
						.getWaybillStatus())) {
					owner.transportCount += list.size();
				} else if (OrderState.ORDER_STATE_ARRIVED.code.equals(order
						.getWaybillStatus())) {
					owner.arrivedCount += list.size();
				}
			}
		}
		if (owner.pendingRequests <= 0) {
			owner.refreshLayout.refreshComplete();
			if (owner.refreshLayout.isLoadingMore()) {
				owner.refreshLayout.loadMoreComplete(true);
			}
		}
		owner.loadOrders();
	}

	final ProcessGoodsFragment owner;
}
