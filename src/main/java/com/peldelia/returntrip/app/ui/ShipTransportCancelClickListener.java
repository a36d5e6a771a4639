/*
 * On click, calls ShipTransportDetails.onActionSelected with action code 3 and the order's waybill
 * number; order must be set first.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class ShipTransportCancelClickListener implements View.OnClickListener {

    final ShipTransportDetails details;

    ShipTransportCancelClickListener(ShipTransportDetails shipTransportDetails) {
        details = shipTransportDetails;
    }

    @Override
    public void onClick(View v) {
        details.onActionSelected(3, details.order.getWaybillNo());
    }

}
