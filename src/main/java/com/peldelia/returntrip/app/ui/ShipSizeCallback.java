/*
 * Receives the confirmed ship length and width, stores whole numbers on the model and shows the
 * raw values.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnWeightVolumeListener;

class ShipSizeCallback implements OnWeightVolumeListener {
    final PublishGoodsBySeaActivity activity;

    ShipSizeCallback(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onConfirm(float f, float f2) {
        // The cast truncates: 12.7 and 5.0 store "12" and "5" but display 12.7 and 5.0.
        activity.goodsModel.setShipLength("" + ((int) f));
        activity.goodsModel.setShipWidth("" + ((int) f2));
        activity.lengthWidthView.setText(f + "米 " + f2 + "米");
    }
}
