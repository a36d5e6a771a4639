/*
 * Applies a chosen departure port to SendShipActivity: its harbour name is shown in
 * gotoAddressText and the same name is stored as the model's start address.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.widget.OnPortSelectedListener;

class SendShipStartPortCallback implements OnPortSelectedListener {

    final SendShipActivity activity;

    SendShipStartPortCallback(SendShipActivity sendShipActivity) {
        activity = sendShipActivity;
    }

    @Override
    public void onPortSelected(PortModel result) {
        activity.gotoAddressText.setText(result.getHarbourName());
        activity.sendShipModel.setStartAddress(result.getHarbourName());
    }
}
