/*
 * Applies a car length picked in the car map's popup. It stores the value as the presenter's
 * carLengthId, shows the label with a metre suffix, then re-runs the nearby car search.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class NearCarLengthPickListener implements Callback {
    final NearCarMapPresenter2 presenter;

    NearCarLengthPickListener(NearCarMapPresenter2 p) {
        this.presenter = p;
    }

    public void onDictPicked(DictModel data) {
        // The "-1" entry means no length filter: an empty id and the default label.
        if ("-1".equals(data.getValue())) {
            presenter.carLengthId = "";
            presenter.activity.tvCarLength.setText("车长");
        } else {
            presenter.carLengthId = String.valueOf(data.getValue());
            presenter.activity.tvCarLength.setText(data.getLabel() + "米");
        }
        presenter.onSecondaryAction();
    }

    @Override
    public void onBack(Object data) {
        onDictPicked((DictModel) data);
    }
}
