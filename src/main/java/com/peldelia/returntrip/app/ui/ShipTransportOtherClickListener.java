/*
 * On click, calls ShipTransportDetails.onActionSelected with action code 4 and the order's waybill
 * number, the same entry point the code-3 listener uses.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class ShipTransportOtherClickListener implements View.OnClickListener {

    final ShipTransportDetails details;

    ShipTransportOtherClickListener(ShipTransportDetails shipTransportDetails) {
        details = shipTransportDetails;
    }

    @Override
    public void onClick(View v) {
        details.onActionSelected(4, details.order.getWaybillNo());
    }

}
