/*
 * Applies a car-length choice from NearCarFragment's length picker popup. It sets the carLength
 * query parameter on the near-car list, updates the end label, then reloads the list.
 */
package com.peldelia.returntrip.app.fragment;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

final class CarLengthPickListener implements Callback {
    CarLengthPickListener(NearCarFragment fragment) {
        owner = fragment;
    }

    public void onCarLengthSelected(DictModel dictmodel){
    	// A value of "-1" clears the filter: carLength is sent empty and the label goes back to
    	// the default 车长 text. Any other value is sent as text, and its label is shown with 米
    	// appended.
    	if ("-1".equals(dictmodel.getValue())) {
    		owner.nearCarList.addParam("carLength", "");
            owner.endAddressText.setText("车长");
        } else {
        	owner.nearCarList.addParam("carLength",
                    String.valueOf(dictmodel.getValue()));
            owner.endAddressText.setText(dictmodel.getLabel() + "米");
        }
        owner.nearCarList.refreshData();
    }

    @Override
    public void onBack(Object obj) {
        onCarLengthSelected((DictModel) obj);
    }

    final NearCarFragment owner;
}
