/*
 * Shared click handler that tells views apart by identity. Confirm opens the confirmation dialog
 * only once a quote is loaded, the charge label opens recharge, and any other view does nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class CarerActionClickListener implements View.OnClickListener {
    final ConfirmCarerActivity activity;

    CarerActionClickListener(ConfirmCarerActivity activity) {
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
