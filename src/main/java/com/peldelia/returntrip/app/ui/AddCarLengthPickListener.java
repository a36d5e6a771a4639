/*
 * Applies a length picked from a dictionary popup to the add-car screen. onBack casts the result
 * to DictModel, shows its label with a metre suffix, and stores its value on the bound car.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class AddCarLengthPickListener implements Callback{
    final AddCarActivity activity;
    AddCarLengthPickListener(AddCarActivity a){
        activity =a;
    }
    public void onLengthPicked(DictModel type){
        activity.lengthText.setText(type.getLabel() + "米");
        activity.bindingCar.setCarLength(type.getValue());
    }

    @Override
    public void onBack(Object data) {
        onLengthPicked((DictModel) data);
    }
}
