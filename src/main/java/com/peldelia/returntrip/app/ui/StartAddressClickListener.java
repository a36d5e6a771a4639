/*
 * Starts ShipAddressActivity for the start address and waits for its result under request code
 * 100.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.model.other.AddressModel;

class StartAddressClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    StartAddressClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ShipAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("action", 2);
        bundle.putInt("land_sea", 2);
        // The view's tag must be an AddressModel or null; it goes along with action 2 and land_sea
        // 2, and code 100 keeps this result apart from the end address's 101.
        bundle.putSerializable("model", (AddressModel) view.getTag());
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }
}
