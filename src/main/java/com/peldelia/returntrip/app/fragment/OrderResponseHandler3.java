/*
 * Receives every order-list response for DoingOrderFragment and drives its chained load. Both
 * success and failure lower pendingRequests, close the refresh and load-more indicators once it
 * reaches zero, and call loadOrders again, so a failed state is skipped rather than stopping the
 * chain. On success, returned rows are appended to the adapter and added to the counter of the
 * state named by the first row.
 */
package com.peldelia.returntrip.app.fragment;

import android.util.Log;

import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.List;

class OrderResponseHandler3 extends CustomAsyncResponehandler {
    final DoingOrderFragment fragment;

    OrderResponseHandler3(DoingOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        fragment.pendingRequests--;
        if(fragment.pendingRequests <= 0) {
            fragment.refreshLayout.refreshComplete();
            if(fragment.refreshLayout.isLoadingMore()) {
                fragment.refreshLayout.loadMoreComplete(true);
            }
        }
        // Even after a failure the next state is requested; at zero or below loadOrders only
        // updates load-more and the hint.
        fragment.loadOrders();
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {


        fragment.pendingRequests--;


        if(responeModel.isStatus())
        {
            List<CarOrder> tmp = (List<CarOrder>) responeModel.getResultObject();
            if(tmp != null && !tmp.isEmpty()) {
                fragment.adapter.addAll(tmp);
                fragment.adapter.notifyDataSetChanged();
                // Only the first row's status picks the counter, so the whole page is credited to
                // that state; a status matching none of the four codes is shown but counted
                // nowhere.
                CarOrder aa = tmp.get(0);
                if(OrderState.ORDER_WAIT_CARGO_COMFIRM.code.equals(aa.getWaybillStatus())){
                    fragment.waitConfirmCount += tmp.size();
                }else if(OrderState.ORDER_WAIT_GETGOODS.code.equals(aa.getWaybillStatus())){
                    fragment.waitGoodsCount += tmp.size();
                }else if(OrderState.ORDER_STATE_TRANSPORT.code.equals(aa.getWaybillStatus())){
                    fragment.transportCount += tmp.size();
                }else if(OrderState.ORDER_STATE_ARRIVED.code.equals(aa.getWaybillStatus())){
                    fragment.arrivedCount += tmp.size();
                }

            }

        }

        Log.e("==","=="+fragment.pendingRequests);
        if(fragment.pendingRequests <= 0) {

            fragment.refreshLayout.refreshComplete();
            if(fragment.refreshLayout.isLoadingMore()) {
                fragment.refreshLayout.loadMoreComplete(true);
            }
        }
        fragment.loadOrders();
    }
}
