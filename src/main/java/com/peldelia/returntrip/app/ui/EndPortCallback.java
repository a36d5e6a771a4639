/*
 * Records the chosen destination port: its harbour name becomes goodsModel's end address and the
 * text of endPortView.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.PortModel;
import com.peldelia.returntrip.widget.OnPortSelectedListener;

class EndPortCallback implements OnPortSelectedListener {
    final PublishGoodsBySeaActivity activity;

    EndPortCallback(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onPortSelected(PortModel portModel) {
        // Only the name is kept; no other PortModel field reaches the model.
        activity.goodsModel.setEndAddress(portModel.getHarbourName());
        activity.endPortView.setText(portModel.getHarbourName());
    }
}
