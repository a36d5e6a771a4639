/*
 * Applies a cargo-type choice from the type picker to the presenter's filter and label, then
 * requests the nearby list again.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class CargoTypeSelectCallback implements Callback {
    final NearCarMapPresenter3 presenter;

    CargoTypeSelectCallback(NearCarMapPresenter3 nearCarMapPresenter) {
        presenter = nearCarMapPresenter;
    }

    public void onDictSelected(DictModel model) {
        // The value "-1" clears the filter to an empty code and restores the default label.
        if ("-1".equals(model.getValue())) {
            presenter.cargoTypeCode = "";
            presenter.activity.tvCarLength.setText("货物类型");
        } else {
            presenter.cargoTypeCode = String.valueOf(model.getValue());
            presenter.activity.tvCarLength.setText(model.getLabel());
        }
        presenter.onSecondaryAction();
    }

    @Override
    public void onBack(Object item) {
        // The item must be a DictModel.
        onDictSelected((DictModel) item);
    }
}
