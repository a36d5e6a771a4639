/*
 * Opens the city picker on the address search field when the right-side action fires. The
 * activity's shared picker helper is created lazily on first use, later taps reuse it, and each
 * selection is delivered to the activity's locationListener.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.utils.CityPickerHelper;
import com.peldelia.returntrip.widget.OnRightClickListener;

class AddressPickerClickListener implements OnRightClickListener {
    final SelectAddressActivity activity;

    AddressPickerClickListener(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }

    @Override
    public void onAction() {
        if (activity.locationHelper == null) {
            activity.locationHelper = CityPickerHelper.getInstance();
        }
        activity.locationHelper.showPicker(activity, activity.keyWordEdit, activity.locationListener);
    }
}
