/*
 * Opens the weight input popup, creating it only on the first click and caching it in the
 * activity's carModelPicker field, with carLengthClickListener as its callback. The current weight
 * is passed as its initial text only at that creation.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class CargoWeightClickListener  implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (activity.carModelPicker == null) {
            activity.carModelPicker = new InputPopup(activity, "载重", activity.authentModel.getCargoWeight(), activity.carLengthClickListener);
        }
        activity.carModelPicker.show();
    }

    final AuthentActivity activity;
    CargoWeightClickListener(AuthentActivity self) {
        this.activity = self;
    }
}
