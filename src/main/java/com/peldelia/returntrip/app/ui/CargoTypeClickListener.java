/*
 * Opens the cargo type picker, built on the first click with a CargoTypeCallback bound to this
 * listener and then reused for every later click.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.TypeSelectPopup;

class CargoTypeClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    CargoTypeClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cargoTypePopup == null)
            activity.cargoTypePopup = new TypeSelectPopup(activity, new CargoTypeCallback(this), 3);
        activity.cargoTypePopup.show();
    }
}
