/*
 * Applies a vehicle-type choice from TypeSelectPopup to PushGoodsFragment's query and label, then
 * reloads the goods list from offset 0.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class PushGoodsCarTypeListener implements Callback {
    final PushGoodsFragment fragment;

    PushGoodsCarTypeListener(PushGoodsFragment pgf) {
        super();
        this.fragment = pgf;
    }

    public void onTypeSelected(DictModel model) {
        // The value "-1" clears the filter and restores the placeholder label. Any other value is
        // stored through String.valueOf, and its label is shown.
        if ("-1".equals(model.getValue())) {
            fragment.queryModel.setCarModel(null);
            fragment.carTypeView.setText("车型");
        } else {
            fragment.queryModel.setCarModel(String.valueOf(model.getValue()));
            fragment.carTypeView.setText(model.getLabel());
        }
        fragment.loadGoods(0);
    }

    @Override
    public void onBack(Object result) {
        // The popup passes an untyped result, which is cast to DictModel; any other type throws
        // ClassCastException.
        onTypeSelected((DictModel) result);
    }
}
