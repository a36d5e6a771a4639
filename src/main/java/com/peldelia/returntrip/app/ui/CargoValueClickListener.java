/*
 * Asks for the cargo value in a numeric input popup built once and reused; the entered text goes
 * to insuranceCallback.
 */
package com.peldelia.returntrip.app.ui;

import android.text.InputType;
import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class CargoValueClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    CargoValueClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cargoValuePopup == null) {
            activity.cargoValuePopup = new InputPopup(activity, "\u8BF7\u8F93\u5165\u8D27\u7269\u4EF7\u503C", "", activity.insuranceCallback);
            // The input type is set right after creation, so the editor takes number entry from
            // the first opening.
            activity.cargoValuePopup.getInputEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        activity.cargoValuePopup.show();
    }
}
