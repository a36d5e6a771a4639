package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class CargoVolumeCallback2 implements InputCallback {
    final AddCarActivity activity;

    CargoVolumeCallback2(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String value) {
        activity.carInfo.setCargoVolume(value);
        activity.volumeText.setText(activity.carInfo.getCargoVolume() + "方");
    }
}
