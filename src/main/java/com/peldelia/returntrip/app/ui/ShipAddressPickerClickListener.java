/*
 * Shows the port picker at the bottom of ShipAddressActivity. It creates the picker on the first
 * click with the activity's pickerListener and keeps it in addressPicker, so later clicks reuse
 * the same picker.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.PortPicker;

class ShipAddressPickerClickListener implements View.OnClickListener {

    final ShipAddressActivity activity;

    ShipAddressPickerClickListener(ShipAddressActivity shipAddressActivity) {
        activity = shipAddressActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.addressPicker == null) {
            activity.addressPicker = new PortPicker(activity,
                    null, activity.pickerListener);
        }
        activity.addressPicker.showAtBottom();
    }

}
