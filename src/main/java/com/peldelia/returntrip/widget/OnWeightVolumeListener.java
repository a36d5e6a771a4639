/*
 * Receives the two numbers parsed when WeightVolumePopup's confirm button is pressed.
 */
package com.peldelia.returntrip.widget;

public interface OnWeightVolumeListener {
    public void onConfirm(float weight,float volume);
       
}
