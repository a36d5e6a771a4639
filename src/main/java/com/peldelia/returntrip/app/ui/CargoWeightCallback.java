/*
 * Stores the text typed into the weight input popup as the model's cargo weight and shows the
 * stored value, without checking units or numbers.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class CargoWeightCallback implements InputCallback {

    @Override
    public void callback(String input) {
        activity.authentModel.setCargoWeight(input);
        activity.cargoWeightText.setText(activity.authentModel.getCargoWeight());
    }

    final AuthentActivity activity;
    CargoWeightCallback(AuthentActivity self) {
        this.activity = self;
    }
}
