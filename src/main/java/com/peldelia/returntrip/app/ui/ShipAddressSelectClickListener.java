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
        // Extra keys must match what SelectAddressActivity reads, spelling included. 101
        // identifies this result.
        intent.putExtra("latitude",activity.addressModel.getLat());
        intent.putExtra("longitued", activity.addressModel.getLng());
        activity.startActivityForResult(intent, 101);
    }

}
