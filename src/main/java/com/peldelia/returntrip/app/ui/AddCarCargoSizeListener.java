/*
 * Pushes a confirmed weight and volume into the car binding as strings and onto the activity's
 * summary text.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnWeightVolumeListener;

class AddCarCargoSizeListener implements OnWeightVolumeListener {

    final AddCarActivity activity;

    AddCarCargoSizeListener(AddCarActivity addcaractivity) {
        activity = addcaractivity;
    }

    @Override
    public void onConfirm(float weight, float volume) {
        // Prepending "" turns the float into its string form, so 2.5f is stored as "2.5" and 3f as
        // "3.0".
        activity.bindingCar.setCargoWeight((new StringBuilder()).append("").append(weight).toString());
        activity.bindingCar.setCargoVolume((new StringBuilder()).append("").append(volume).toString());
        activity.volumeText.setText((new StringBuilder()).append(weight).append("\u5428").append(" ").append(volume).append("\u65B9").toString());
    }
}
