/*
 * Starts ShipAddressActivity for the destination address and waits for its result under request
 * code 101.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.model.other.AddressModel;

class EndAddressClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    EndAddressClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShipAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("action", 3);
        bundle.putInt("land_sea", 2);
        // The tapped view's tag must be an AddressModel or null; it is passed along as the current
        // address, together with action 3 and land_sea 2.
        bundle.putSerializable("model", (AddressModel) view.getTag());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 101);
    }
}
