/*
 * Opens the address-add screen when the attached view is clicked, with request code 100, so the
 * result comes back to the list activity under that code.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    final AddressListNormalActivity activity;
    AddAddressClickListener(AddressListNormalActivity self) {
        this.activity = self;
    }
}
