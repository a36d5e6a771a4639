/*
 * Cancel-quote click that reads the waybill number from the screen's order when tapped and passes
 * it to cancelQuotedPrice3.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

/**
 * 取消报价点击事件
 */
class WaybillNoClickListener implements View.OnClickListener {

    final ShipTransportDetails details;

    WaybillNoClickListener(ShipTransportDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.cancelQuotedPrice3(details.order.getWaybillNo());
    }
}
