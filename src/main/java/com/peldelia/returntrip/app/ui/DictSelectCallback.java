package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.model.other.DictModel;
import com.peldelia.returntrip.widget.Callback;

class DictSelectCallback implements Callback {
	final AddCarActivity activity;

	DictSelectCallback(AddCarActivity activity) {
		this.activity = activity;
	}

	public void applyDict(DictModel dm) {
		// The label is displayed, while the value is what gets stored in bindingCar.
		activity.carModelText.setText(dm.getLabel());
		activity.bindingCar.setCarModel(dm.getValue());
	}

	@Override
	public void onBack(Object obj) {
		// obj must be a DictModel, or the cast throws.
		applyDict((DictModel) obj);
	}
}
