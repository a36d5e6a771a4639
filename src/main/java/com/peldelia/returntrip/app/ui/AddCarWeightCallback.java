/*
 * Receives the weight text from an input widget and stores it on the car being edited. It then
 * shows the stored weight followed by the 吨 unit, so the label matches what the car object holds.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class AddCarWeightCallback implements InputCallback {

    final AddCarActivity activity;

    AddCarWeightCallback(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String obj) {
        activity.bindingCar.setCargoWeight(obj);
        activity.weightText.setText(activity.bindingCar.getCargoWeight() + "吨");
    }
}
