/*
 * Click listener for ShipTransportDetails whose onClick has an empty body, so clicks do nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class ShipTransportNoopClickListener implements View.OnClickListener {

    final ShipTransportDetails details;

    ShipTransportNoopClickListener(ShipTransportDetails shipTransportDetails) {
        details = shipTransportDetails;
    }

    @Override
    public void onClick(View view) {

    }
}
