/*
 * Opens the weight and volume picker, built once from the model's current values and reused;
 * confirmations go to cargoSizeCallback.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.WeightVolumePopup;

class CargoSizeClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    CargoSizeClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        // Both strings must parse as floats, such as "2.0"; null or other text throws at first
        // build.
        if (activity.weightVolumePopup == null)
            activity.weightVolumePopup = new WeightVolumePopup(activity, Float.parseFloat(activity.publishModel.getCargoWeight()), Float.parseFloat(activity.publishModel.getCargoVolume()), activity.cargoSizeCallback);
        activity.weightVolumePopup.show();
    }
}
