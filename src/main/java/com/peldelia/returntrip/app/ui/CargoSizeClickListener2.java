/*
 * Opens the weight/volume popup, creating it on the first tap and reusing it after that.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.WeightVolumePopup;

class CargoSizeClickListener2 implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    CargoSizeClickListener2(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.shipDepthPicker == null) {
            // The popup is seeded by parsing the model's current weight and volume, so both must
            // be numeric strings on the first tap.
            activity.shipDepthPicker = new WeightVolumePopup(activity, Float.parseFloat(activity.goodsModel.getCargoWeight()), Float.parseFloat(activity.goodsModel.getCargoVolume()), activity.containerTypeDialog);
        }
        activity.shipDepthPicker.show();
    }
}
