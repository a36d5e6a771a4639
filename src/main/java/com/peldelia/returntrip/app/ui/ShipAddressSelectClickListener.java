/*
 * Opens SelectAddressActivity for a result with request code 101, passing the current address's
 * latitude and longitude as extras.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.view.View;

class ShipAddressSelectClickListener implements View.OnClickListener {

    final ShipAddressActivity activity;

    ShipAddressSelectClickListener(ShipAddressActivity shipAddressActivity) {
        activity = shipAddressActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                SelectAddressActivity.class);
        intent.putExtra("latitude",activity.address.getLat());
        // The key is spelled "longitued", and the receiving screen has to read that exact key.
        intent.putExtra("longitued", activity.address.getLng());
        activity.startActivityForResult(intent, 101);
    }

}
