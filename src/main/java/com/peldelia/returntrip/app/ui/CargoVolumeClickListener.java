/*
 * Opens the volume input popup, creating it only on the first click and caching it in the
 * activity's carLengthPicker field. The current volume is passed as its initial text only at that
 * creation; later clicks reuse the same popup.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class CargoVolumeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (activity.carLengthPicker == null) {
            activity.carLengthPicker = new InputPopup(activity, "容量", activity.authentModel.getCargoVolume(), activity.carWidthListener);
        }
        activity.carLengthPicker.show();
    }

    final AuthentActivity activity;
    CargoVolumeClickListener(AuthentActivity self) {
        this.activity = self;
    }
}
