/*
 * Callback for the ship type picker. The picked object is cast to DictModel, and its label is
 * shown in shipTypeText. Its value is stored both in the activity field shipLengthValue and
 * through shipModel.setShipModel.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class ShipModelPickListener implements Callback {

    public void onShipModelPicked(DictModel dictModel) {
        activity.shipTypeText.setText(dictModel.getLabel());
        activity.shipLengthValue = dictModel.getValue();
        activity.shipModel.setShipModel(dictModel.getValue());
    }

    @Override
    public void onBack(Object model) {
        onShipModelPicked((DictModel)model);
    }

    final AuthentShipActivity activity;
    ShipModelPickListener(AuthentShipActivity self) {
        this.activity = self;
    }
}
