/*
 * Opens AddressListGetUsefulActivity for a result when the right title action fires, passing
 * "action" set to "2" in the extras. The reply comes back to ShipAddressActivity under request
 * code 100.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.peldelia.returntrip.widget.OnRightClickListener;

class ShipAddressListCallback implements OnRightClickListener {

    final ShipAddressActivity activity;

    ShipAddressListCallback(ShipAddressActivity shipAddressActivity) {
        activity = shipAddressActivity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity,
                AddressListGetUsefulActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("action", "2");
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }

}
