/*
 * Click handler that only asks the confirm-shipper activity to show its pay dialog; it holds no
 * state of its own.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class ShipperConfirmClickListener implements View.OnClickListener {
    final ConfirmShipperActivity activity;

    ShipperConfirmClickListener(ConfirmShipperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPayDialog();
    }
}
