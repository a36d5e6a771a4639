/*
 * Stores a confirmed weight and volume on the publish model as strings and shows them with unit
 * suffixes.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnWeightVolumeListener;

class CargoSizeCallback2 implements OnWeightVolumeListener {

    final PublishGoodsActivity activity;

    CargoSizeCallback2(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onConfirm(float weight, float volume) {
        // Prepending "" gives the float's string form, e.g. 1.5f becomes "1.5", which
        // Float.parseFloat in CargoSizeClickListener reads back.
        activity.publishModel.setCargoWeight((new StringBuilder()).append("").append(weight).toString());
        activity.publishModel.setCargoVolume((new StringBuilder()).append("").append(volume).toString());
        activity.weightVolumeText.setText((new StringBuilder()).append(weight).append("\u5428").append(" ").append(volume).append("\u65B9").toString());
    }
}
