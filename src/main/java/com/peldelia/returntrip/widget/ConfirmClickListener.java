package com.peldelia.returntrip.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final WeightVolumePopup popup;

    ConfirmClickListener(WeightVolumePopup weightVolumePopup) {
        this.popup = weightVolumePopup;
    }

    @Override
    public void onClick(View v) {
        // An empty field counts as 0, as the popup shows 0 as empty: weight "5" with an empty
        // volume reports (5.0, 0.0). Text that is no number keeps the popup open and reports nothing.
        try {
            this.popup.weight = Float.parseFloat("0" + this.popup.weightEdit.getText());
            this.popup.volume= Float.parseFloat("0" + this.popup.volumeEdit.getText());
        } catch (NumberFormatException ex) {
            return;
        }

        if (this.popup.listener != null) {
            this.popup.listener.onConfirm(this.popup.weight,this.popup.volume);
        }

        if (this.popup.popupWindow != null && this.popup.popupWindow.isShowing()) {
            this.popup.popupWindow.dismiss();
        }
    }
}
