/*
 * Shows a PortPicker drop-down for the destination port, building it on the first tap with
 * endPortDialog2 and reusing it later.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.PortPicker;

class EndPortClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    EndPortClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.shipTypePicker == null) {
            // The first tapped view becomes the drop-down's anchor.
            activity.shipTypePicker = new PortPicker(activity, view, activity.endPortDialog2);
        }
        activity.shipTypePicker.showDropDown();
    }
}
