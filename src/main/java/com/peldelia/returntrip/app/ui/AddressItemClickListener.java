/*
 * Puts the tapped list entry into the area code view and closes the popup that is toggled from the
 * stored view.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final View view;
    final ProAddressActivity activity;

    AddressItemClickListener(ProAddressActivity proaddressactivity, View view1) {
        activity = proaddressactivity;
        view = view1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view1, int i, long l) {
        // The row position i indexes provinceList directly, so the adapter must show that list in
        // the same order.
        activity.areaCodeView.setText((CharSequence) activity.provinceList.get(i));
        if (activity.popupHelper != null)
            activity.popupHelper.togglePopup(view);
    }
}
