/*
 * Callback for the car length picker. onBack casts the picked object to DictModel, shows its label
 * with a metre suffix and stores its value in the model. Any object of another type throws
 * ClassCastException.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class CarLengthPickListener implements Callback {

    public void onCarLengthPicked(DictModel dictModel) {
        activity.carLengthText.setText(dictModel.getLabel() + "米");
        activity.authentModel.setCarLength(dictModel.getValue());
    }

    @Override
    public void onBack(Object model) {
        onCarLengthPicked((DictModel)model);
    }

    final AuthentActivity activity;
    CarLengthPickListener(AuthentActivity self) {
        this.activity = self;
    }
}
