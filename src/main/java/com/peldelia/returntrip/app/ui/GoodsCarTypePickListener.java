/*
 * Applies a car type picked in the goods map's popup. It sets the presenter's carTypeId filter and
 * the label of the second filter view, then re-runs the nearby waybill search.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class GoodsCarTypePickListener implements Callback {
    final NearGoodsMapPresenter presenter;

    GoodsCarTypePickListener(NearGoodsMapPresenter p) {
        this.presenter = p;
    }

    public void onDictPicked(DictModel data) {
        // The "-1" entry clears the filter to an empty id and restores the default label.
        if ("-1".equals(data.getValue())) {
            presenter.carTypeId = "";
            presenter.activity.tvCarLength.setText("车型");
        } else {
            presenter.carTypeId = String.valueOf(data.getValue());
            presenter.activity.tvCarLength.setText(data.getLabel());
        }
        presenter.onSecondaryAction();
    }

    @Override
    public void onBack(Object data) {
        onDictPicked((DictModel) data);
    }
}
