/*
 * Records the chosen start port: its harbour name becomes goodsModel's start address and the text
 * of startPortView.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.widget.OnPortSelectedListener;

class StartPortCallback implements OnPortSelectedListener {
    final PublishGoodsBySeaActivity activity;

    StartPortCallback(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onPortSelected(PortModel portModel) {
        // Only the harbour name is kept from the PortModel.
        activity.goodsModel.setStartAddress(portModel.getHarbourName());
        activity.startPortView.setText(portModel.getHarbourName());
    }
}
