package com.peldelia.returntrip.widget;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final WeightVolumePopup popup;

    ConfirmClickListener(WeightVolumePopup weightVolumePopup) {
        this.popup = weightVolumePopup;
    }

    @Override
    public void onClick(View v) {
        // Fields are parsed in order. The first unparsable field, and any field after it, keep
        // their previous values. For example, weight "5" with an empty volume reports (5.0, old
        // volume).
        try {
            this.popup.weight = Float.parseFloat(this.popup.weightEdit.getText().toString());
            this.popup.volume= Float.parseFloat(this.popup.volumeEdit.getText().toString());
        } catch (NumberFormatException ex) {}

        // The listener is called even when parsing failed.
        if (this.popup.listener != null) {
            this.popup.listener.onConfirm(this.popup.weight,this.popup.volume);
        }

        if (this.popup.popupWindow != null && this.popup.popupWindow.isShowing()) {
            this.popup.popupWindow.dismiss();
        }
    }
}
