/*
 * Opens a number-only input popup for ship depth, prefilled from the model and created only on the
 * first tap.
 */
package com.peldelia.returntrip.app.ui;

import android.text.InputType;
import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class ShipDepthClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    ShipDepthClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.insuranceSelector == null) {
            // The prefill is read once, so later taps reuse the popup without re-reading the
            // model's depth.
            activity.insuranceSelector = new InputPopup(activity, "请输入船吃水深度（米）", activity.goodsModel.getShipDepth(), activity.payTypeDialog);
            activity.insuranceSelector.getInputEdit().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        activity.insuranceSelector.show();
    }
}
