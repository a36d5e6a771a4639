/*
 * Single click handler for the confirm-shipper screen that tells views apart by identity. Confirm
 * shows the confirmation dialog only when a quote exists, the charge label opens recharge, and any
 * other view is ignored.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class ShipperActionClickListener implements View.OnClickListener {
    final ConfirmShipperActivity activity;

    ShipperActionClickListener(ConfirmShipperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.btn_confirm) {
            if (activity.quoteModel != null) {
                activity.showConfirmDialog();
            }
        } else if (v == activity.tv_charge) {
            activity.openActivity(null, RechargeActivity.class);
        }
    }
}
