/*
 * Stores the text typed into the volume input popup as the model's cargo volume and shows the
 * stored value, without checking units or numbers.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class CargoVolumeCallback implements InputCallback {

    @Override
    public void callback(String input) {
        activity.authentModel.setCargoVolume(input);
        activity.cargoVolumeText.setText(activity.authentModel.getCargoVolume());
    }

    final AuthentActivity activity;
    CargoVolumeCallback(AuthentActivity self) {
        this.activity = self;
    }
}
