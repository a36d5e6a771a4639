/*
 * Opens ComplaintActivity from the right title action, passing the order's waybill number under
 * "action" and type "1". details.order must be set before the action fires.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.widget.OnRightClickListener;

class ShipTransportComplaintCallback implements OnRightClickListener {

    final ShipTransportDetails details;

    ShipTransportComplaintCallback(ShipTransportDetails shipTransportDetails) {
        details = shipTransportDetails;
    }

    @Override
    public void onAction() {
        Bundle bundle = new Bundle();
        bundle.putString("action", details.order.getWaybillNo());
        bundle.putString("type", "1");
        details.openActivity(bundle,ComplaintActivity.class);
    }

}
