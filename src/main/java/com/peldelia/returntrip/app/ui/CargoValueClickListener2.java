/*
 * Opens a number-only input popup for the cargo value, built once with empty starting text and
 * reused afterwards.
 */
package com.peldelia.returntrip.app.ui;

import android.text.InputType;
import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class CargoValueClickListener2 implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    CargoValueClickListener2(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.invoiceSelector == null) {
            activity.invoiceSelector = new InputPopup(activity, "请输入货物价值", "", activity.receiptPickerDialog);
            // This is set only at creation, but because the popup is cached, the number keyboard
            // stays for later taps.
            activity.invoiceSelector.getInputEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        activity.invoiceSelector.show();
    }
}
