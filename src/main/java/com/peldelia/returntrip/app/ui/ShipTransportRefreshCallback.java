package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class ShipTransportRefreshCallback implements OnRightClickListener {

    final ShipTransportDetails details;

    ShipTransportRefreshCallback(ShipTransportDetails shipTransportDetails) {
        details = shipTransportDetails;
    }

    @Override
    public void onAction() {
        // The right title action asks on the details screen before cancelling the quote.
        details.confirmCancelQuote();
    }

}
