/*
 * Opens a weight/volume popup for ship length and width, built once and reused, with
 * setLabels(false) applied at creation.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.WeightVolumePopup;

class ShipSizeClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    ShipSizeClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.shipLengthPicker == null) {
            // The popup is seeded with Integer.parseInt, so length and width must be integer
            // strings on the first tap.
            activity.shipLengthPicker = new WeightVolumePopup(activity, Integer.parseInt(activity.goodsModel.getShipLength()), Integer.parseInt(activity.goodsModel.getShipWidth()), activity.needTypeDialog);
            activity.shipLengthPicker.setLabels(false);
        }
        activity.shipLengthPicker.show();
    }
}
