/*
 * Copies a picked dictionary entry into AddShipActivity: the label is shown in the ship-type text,
 * and the value goes both to spareText1 and to the ship model.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class AddShipDictCallback implements Callback {

    final AddShipActivity activity;

    AddShipDictCallback(AddShipActivity addShipActivity) {
        activity = addShipActivity;
    }

    public void onDictSelected(DictModel model) {
        activity.shipTypeText.setText(model.getLabel());
        activity.spareText1 = model.getValue();
        activity.shipModel.setShipModel(model.getValue());
    }

    /**
     * The untyped back value is cast to DictModel, so any other type throws ClassCastException.
     */
    @Override
    public void onBack(Object back) {
        onDictSelected((DictModel) back);
    }

}
