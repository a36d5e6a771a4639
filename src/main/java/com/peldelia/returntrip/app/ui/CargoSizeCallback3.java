/*
 * Receives the confirmed weight and volume, stores both in goodsModel as strings and shows them on
 * weightVolumeView.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnWeightVolumeListener;

class CargoSizeCallback3 implements OnWeightVolumeListener {
    final PublishGoodsBySeaActivity activity;

    CargoSizeCallback3(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onConfirm(float f, float f2) {
        // Float text keeps the decimal, so 12.5 and 30 become "12.5" and "30.0".
        activity.goodsModel.setCargoWeight("" + f);
        activity.goodsModel.setCargoVolume("" + f2);
        activity.weightVolumeView.setText(f + "吨 " + f2 + "方");
    }
}
