/*
 * Callback for the car model picker. The picked object is cast to DictModel, its label is shown in
 * carModelText, and its value, not the label, is stored as the model's car model.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class CarModelPickListener implements Callback {

    public void onCarModelPicked(DictModel dictModel) {
        activity.carModelText.setText(dictModel.getLabel());
        activity.authentModel.setCarModel(dictModel.getValue());
    }

    @Override
    public void onBack(Object model) {
        onCarModelPicked((DictModel)model);
    }

    final AuthentActivity activity;
    CarModelPickListener(AuthentActivity self) {
        this.activity = self;
    }
}
