/*
 * Applies a car-model choice from NearCarFragment's type picker popup. It sets the carModel query
 * parameter on the near-car list, shows the chosen label on the start text view, then reloads the
 * list.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

final class CarModelPickListener implements Callback {
    CarModelPickListener(NearCarFragment fragment) {
        owner = fragment;
    }

    public void onCarModelSelected(DictModel dictModel) {
        // "-1" clears the filter: carModel is sent empty and the 车型 label is restored. Any other
        // value is sent as text, with its label shown as is.
        if ("-1".equals(dictModel.getValue())) {
        	owner.nearCarList.addParam("carModel", "");
            owner.startAddressText.setText("车型");
        } else {
        	owner.nearCarList.addParam("carModel", String.valueOf(dictModel.getValue()));
            owner.startAddressText.setText(dictModel.getLabel());
        }
        owner.nearCarList.refreshData();
    }

    @Override
    public void onBack(Object data) {
        onCarModelSelected((DictModel) data);
    }

    final NearCarFragment owner;
}
