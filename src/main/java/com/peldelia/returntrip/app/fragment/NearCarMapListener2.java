/*
 * Title-bar map button for NearCarFragment. It opens NearCarMapActivity with action
 * "find_near_car". NearShipMapListener opens the same activity with "find_near_ship", so the
 * action string is what tells the two apart.
 */
package com.peldelia.returntrip.app.fragment;

import android.os.Bundle;

import com.peldelia.returntrip.app.ui.NearCarMapActivity;
import com.peldelia.returntrip.widget.OnRightClickListener;

final class NearCarMapListener2 implements OnRightClickListener {
    NearCarMapListener2(NearCarFragment fragment) {
        owner = fragment;
    }

    public void onAction() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "find_near_car");
        owner.openActivity(bundle, NearCarMapActivity.class);
    }

    final NearCarFragment owner;
}
