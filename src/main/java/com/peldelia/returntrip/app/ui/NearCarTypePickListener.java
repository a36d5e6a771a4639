/*
 * Applies a car type picked in the car map's popup. It sets the presenter's carTypeId and the
 * first filter view's label, then re-runs the nearby car search.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class NearCarTypePickListener implements Callback {
    final NearCarMapPresenter2 presenter;

    NearCarTypePickListener(NearCarMapPresenter2 p) {
        this.presenter = p;
    }

    public void onDictPicked(DictModel data) {
        // The "-1" entry clears the filter and restores the default label.
        if ("-1".equals(data.getValue())) {
            presenter.carTypeId = "";
            presenter.activity.tvCarType.setText("车型");
        } else {
            presenter.carTypeId = String.valueOf(data.getValue());
            presenter.activity.tvCarType.setText(data.getLabel());
        }
        presenter.onSecondaryAction();
    }

    @Override
    public void onBack(Object data) {
        onDictPicked((DictModel) data);
    }
}
