/*
 * Forwards every tap on its view to AddShipActivity.submitShip and does nothing else itself.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class AddShipClickListener2 implements View.OnClickListener {
    final AddShipActivity activity;

    AddShipClickListener2(AddShipActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        activity.submitShip();
    }
}
