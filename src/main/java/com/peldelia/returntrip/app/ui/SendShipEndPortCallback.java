/*
 * Applies a chosen destination port to SendShipActivity: its harbour name is shown in
 * hopeMoneyText and stored as the model's end address, so the screen and the model hold the same
 * text.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.widget.OnPortSelectedListener;

class SendShipEndPortCallback implements OnPortSelectedListener {

    final SendShipActivity activity;

    SendShipEndPortCallback(SendShipActivity sendShipActivity) {
        activity = sendShipActivity;
    }

    @Override
    public void onPortSelected(PortModel result) {
        activity.hopeMoneyText.setText(result.getHarbourName());
        activity.sendShipModel.setEndAddress(result.getHarbourName());
    }
}
