/*
 * Builds the load-weight input popup on the first click, seeded with the car's current cargo
 * weight, then shows it; later clicks reuse the same popup.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class CargoWeightClickListener2 implements View.OnClickListener {
    final AddCarActivity activity;

    CargoWeightClickListener2(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.volumePopup == null) {
            // The popup is kept in the activity's volumePopup field, so any other code using that
            // field shares this instance.
            activity.volumePopup = new InputPopup(activity, "载重", activity.bindingCar.getCargoWeight(), new AddCarWeightCallback(activity));
        }
        activity.volumePopup.show();
    }
}
