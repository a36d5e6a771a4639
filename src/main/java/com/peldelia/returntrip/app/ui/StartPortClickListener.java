/*
 * Shows a PortPicker drop-down for the start port, built on the first tap with goodsPickerDialog2
 * and reused later.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.PortPicker;

class StartPortClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    StartPortClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.lengthWidthPicker == null) {
            // The view tapped first anchors the drop-down from then on.
            activity.lengthWidthPicker = new PortPicker(activity, view, activity.goodsPickerDialog2);
        }
        activity.lengthWidthPicker.showDropDown();
    }
}
