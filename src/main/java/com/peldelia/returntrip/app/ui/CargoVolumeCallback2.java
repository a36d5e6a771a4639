/*
 * Input-popup callback that stores the entered cargo volume on the car being added and echoes it
 * into the volume label with a unit suffix.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class CargoVolumeCallback2 implements InputCallback {
    final AddCarActivity activity;

    CargoVolumeCallback2(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String value) {
        activity.bindingCar.setCargoVolume(value);
        // Reads the value back from the model, so the label shows what the model stored.
        activity.volumeText.setText(activity.bindingCar.getCargoVolume() + "方");
    }
}
