/*
 * Receives each reply in the order rounds of OrderListFragment2 and moves the round forward. Both
 * outcomes decrement pendingRequests, close the refresh and load-more indicators once it reaches
 * zero, and then call requestOrders. That call either sends the next state's request or runs the
 * end-of-round check. A failed or unsuccessful reply leaves that state's count unchanged, so the
 * state is treated as having no more orders.
 */
package com.peldelia.returntrip.app.fragment;

import android.util.Log;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.model.other.CarOrder;

import java.util.List;

class OrderResponseHandler2 extends CustomAsyncResponehandler {
    final OrderListFragment2 owner;

    OrderResponseHandler2(OrderListFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(Throwable e, String s) {
        owner.pendingRequests--;
        // After the last reply, refreshing is completed. The load-more state is restored if
        // refreshLayout.isLoadingMore() holds.
        if (owner.pendingRequests <= 0) {
            owner.refreshLayout.refreshComplete();
            if (owner.refreshLayout.isLoadingMore()) {
                // 数据加载完成后, 调用此方法, 还原状态
                owner.refreshLayout.loadMoreComplete(true);
            }
        }
        // Moving on after a failure keeps the round going; when the counter is at zero, this only
        // runs the end check.
        owner.requestOrders();
    }

    @Override
    public void onSuccess(ResponeModel respmodel) {
        owner.pendingRequests--;
        if (respmodel.isStatus()) {
            List<CarOrder> result = (List<CarOrder>) respmodel.getResultObject();
            if (result != null && !result.isEmpty()) {
                owner.adapter.addAll(result);
                owner.adapter.notifyDataSetChanged();
                //判断一下是哪个状态的订单
                CarOrder carOrder = result.get(0);
                if (OrderState.ORDER_WAIT_CARGO_COMFIRM.code.equals(carOrder.getWaybillStatus())){
                    owner.confirmedCount = owner.confirmedCount + result.size();
                } else if (OrderState.ORDER_WAIT_GETGOODS.code.equals(carOrder.getWaybillStatus())){
                    owner.waitGetGoodsCount = owner.waitGetGoodsCount + result.size();
                }else if (OrderState.ORDER_STATE_TRANSPORT.code.equals(carOrder.getWaybillStatus())){
                    owner.transportCount = owner.transportCount + result.size();
                }else if (OrderState.ORDER_STATE_ARRIVED.code.equals(carOrder.getWaybillStatus())){
                    owner.arrivedCount = owner.arrivedCount + result.size();
                }
            }
        }
        Log.e("==","=="+owner.pendingRequests);
        if (owner.pendingRequests<=0)
        {
        owner.refreshLayout.refreshComplete();
             if(owner.refreshLayout.isLoadingMore())
            {
             //数据加载完成后, 调用此方法, 还原状态
               owner.refreshLayout.loadMoreComplete(true);
            }
        }
        owner.requestOrders();
    }
}
