/*
 * Applies the cargo type picked in the popup that CargoTypeClickListener2 opens, and reaches the
 * activity through that listener.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class CargoTypeCallback2 implements Callback {
    final CargoTypeClickListener2 owner;

    CargoTypeCallback2(CargoTypeClickListener2 cargoTypeClickListener) {
        owner = cargoTypeClickListener;
    }

    public void applyCargoType(DictModel dictModel) {
        owner.activity.goodsModel.setCargoType(dictModel.getValue());
        owner.activity.goodsTypeHintView.setText(dictModel.getLabel());
    }

    @Override
    public void onBack(Object obj) {
        // The popup must pass a DictModel; any other object fails the cast.
        applyCargoType((DictModel) obj);
    }
}
