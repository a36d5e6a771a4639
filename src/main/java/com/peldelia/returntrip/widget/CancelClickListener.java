/*
 * Click handler for the cancel button of WeightVolumePopup; it closes the popup without parsing or
 * reporting the entered values.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final WeightVolumePopup popup;

    CancelClickListener(WeightVolumePopup weightVolumePopup) {
        this.popup = weightVolumePopup;
    }

    @Override
    public void onClick(View v) {
        // A window that is missing or already dismissed is left alone.
        if (this.popup.popupWindow != null && this.popup.popupWindow.isShowing()) {
            this.popup.popupWindow.dismiss();
        }
    }
}
