/*
 * Applies the chosen ship model: it stores the value, shows the label and passes the value to the
 * activity's updateNeedTypeView.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class ShipModelCallback implements Callback {
    final ShipModelClickListener owner;

    ShipModelCallback(ShipModelClickListener shipModelClickListener) {
        owner = shipModelClickListener;
    }

    public void applyShipModel(DictModel dictModel) {
        owner.activity.goodsModel.setShipModel(dictModel.getValue());
        owner.activity.shipTypeView.setText(dictModel.getLabel());
        owner.activity.updateNeedTypeView(dictModel.getValue());
    }

    @Override
    public void onBack(Object obj) {
        // The popup must pass a DictModel; other objects fail the cast.
        applyShipModel((DictModel) obj);
    }
}
