/*
 * Stores the picked cargo type entry on the publish model, keeping its raw value rather than a
 * string conversion, and shows its label.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class CargoTypeCallback implements Callback {

    final CargoTypeClickListener parent;

    CargoTypeCallback(CargoTypeClickListener cargotypeclicklistener) {
        parent = cargotypeclicklistener;
    }

    public void onCargoTypeSelected(DictModel data) {
        parent.activity.publishModel.setCargoType(data.getValue());
        parent.activity.goodsTypeText.setText(data.getLabel());
    }

    @Override
    public void onBack(Object data) {
        onCargoTypeSelected((DictModel) data);
    }
}
