/*
 * Applies a cargo-type choice from TypeSelectPopup to PushShipGoodsFragment's query and its
 * carTypeView label, then reloads the ship list from offset 0.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class PushShipCargoTypeListener implements Callback {
    final PushShipGoodsFragment fragment;

    PushShipCargoTypeListener(PushShipGoodsFragment psgf) {
        super();
        this.fragment = psgf;
    }

    public void onTypeSelected(DictModel model) {
        // The value "-1" clears the cargo filter and restores the placeholder label. Any other
        // value is stored through String.valueOf, and its label is shown.
        if ("-1".equals(model.getValue())) {
            fragment.queryModel.setCargoType(null);
            fragment.carTypeView.setText("货物类型");
        } else {
            fragment.queryModel.setCargoType(String.valueOf(model.getValue()));
            fragment.carTypeView.setText(model.getLabel());
        }
        fragment.loadShips(0);
    }

    @Override
    public void onBack(Object result) {
        // The untyped result is cast to DictModel, so a result of any other type throws
        // ClassCastException.
        onTypeSelected((DictModel) result);
    }
}
