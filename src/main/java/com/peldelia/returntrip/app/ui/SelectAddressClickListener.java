/*
 * Starts the activity's city-based search when the bound view is clicked; all the work happens in
 * SelectAddressActivity.searchByCity.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class SelectAddressClickListener implements View.OnClickListener {
    final SelectAddressActivity activity;

    SelectAddressClickListener(SelectAddressActivity selectAddressActivity) {
        this.activity = selectAddressActivity;
    }

    @Override
    public void onClick(View v) {
        activity.searchByCity();
    }
}
