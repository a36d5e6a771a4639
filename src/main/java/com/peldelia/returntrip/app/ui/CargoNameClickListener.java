/*
 * Opens the cargo name input popup, created once and then reused; its result goes to the
 * activity's cargoNameCallback.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class CargoNameClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    CargoNameClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        // The name is read from the model only when the popup is first built.
        if (activity.cargoNamePopup == null)
            activity.cargoNamePopup = new InputPopup(activity, "\u8BF7\u8F93\u5165\u8D27\u7269\u540D\u79F0", activity.publishModel.getCargoName(), activity.cargoNameCallback);
        activity.cargoNamePopup.show();
    }
}
