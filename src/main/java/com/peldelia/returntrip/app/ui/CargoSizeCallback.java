/*
 * Takes a confirmed weight and volume pair, stores both as strings in the authentication model and
 * shows them together; for example, 2.5 and 10 are displayed as "2.5吨 10.0方".
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnWeightVolumeListener;

class CargoSizeCallback implements OnWeightVolumeListener {

    @Override
    public void onConfirm(float weight, float volume) {
        activity.authentModel.setCargoWeight("" + weight);
        activity.authentModel.setCargoVolume("" + volume);
        activity.cargoVolumeText.setText(weight + "吨 " + volume + "方");
    }

    final AuthentActivity activity;
    CargoSizeCallback(AuthentActivity self) {
        this.activity = self;
    }
}
