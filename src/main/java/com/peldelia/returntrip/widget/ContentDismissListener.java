/*
 * Closes WeightVolumePopup when its content root is tapped outside the other clickable views,
 * without reporting any values.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class ContentDismissListener implements View.OnClickListener {
    final WeightVolumePopup popup;

    ContentDismissListener(WeightVolumePopup weightVolumePopup) {
        this.popup = weightVolumePopup;
    }

    @Override
    public void onClick(View v) {
        this.popup.popupWindow.dismiss();
    }
}
