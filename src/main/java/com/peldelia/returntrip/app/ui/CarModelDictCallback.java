/*
 * Handles a car model pick by stashing its value and label on the activity, then opening the
 * length picker, whose callback commits both.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class CarModelDictCallback implements Callback {

    final CarModelClickListener parent;

    CarModelDictCallback(CarModelClickListener carmodelclicklistener) {
        parent = carmodelclicklistener;
    }

    public void onCarModelSelected(DictModel data) {
        parent.activity.carModelValue = String.valueOf(data.getValue());
        parent.activity.carModelLabel = data.getLabel();
        // The model is written to publishModel only by the length callback, not here.
        parent.activity.showCarLengthPopup();
    }

    @Override
    public void onBack(Object data) {
        onCarModelSelected((DictModel) data);
    }
}
