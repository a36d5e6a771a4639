/*
 * Title-bar map button for NearShipFragment. It opens NearCarMapActivity with action
 * "find_near_ship". The car page opens the same activity with "find_near_car", so only the action
 * string differs between the two.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;

import com.peldelia.returntrip.app.ui.NearCarMapActivity;
import com.peldelia.returntrip.widget.OnRightClickListener;

final class NearShipMapListener implements OnRightClickListener {
    NearShipMapListener(NearShipFragment fragment) {
        owner = fragment;
    }

    public void onAction() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "find_near_ship");
        owner.openActivity(bundle, NearCarMapActivity.class);
    }

    final NearShipFragment owner;
}
