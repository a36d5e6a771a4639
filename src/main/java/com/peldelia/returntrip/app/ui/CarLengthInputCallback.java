/*
 * Takes an entered car length, stores it on AddCarActivity's bindingCar and shows it with 米
 * appended, so "9.6" becomes "9.6米".
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class CarLengthInputCallback implements InputCallback {
    final AddCarActivity activity;

    CarLengthInputCallback(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String value) {
        activity.bindingCar.setCarLength(value);
        activity.lengthText.setText(activity.bindingCar.getCarLength() + "米");
    }
}
