/*
 * Click handler that only asks the confirm-carer activity to show its pay dialog; it holds no
 * state of its own.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class CarerConfirmClickListener implements View.OnClickListener {
    final ConfirmCarerActivity activity;

    CarerConfirmClickListener(ConfirmCarerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPayDialog();
    }
}
