/*
 * Carries an order, a target status and a success tip into a dialog's confirm button; on click it
 * forwards them to the adapter's updateOrderStatue, which sends the request and shows the tip.
 */
package com.peldelia.returntrip.app.adapter;

import android.view.View;

import com.peldelia.returntrip.model.other.OrderModel;

class UpdateClickListener implements View.OnClickListener {

    final ProcessGoodsAdapter adapter;
    String newStatus;
    String tip;
    OrderModel model;

    public UpdateClickListener(ProcessGoodsAdapter adapter, OrderModel model,String newStatus, String tip) {
        this.adapter = adapter;
        this.newStatus = newStatus;
        this.tip = tip;
        this.model=model;
    }

    @Override
    public void onClick(View v) {
        adapter.updateOrderStatue(model,newStatus, tip);
    }
}
