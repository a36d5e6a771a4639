/*
 * Click handler with an empty body, so a view it is set on reacts to clicks with no action.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class CarerNoOpClickListener implements View.OnClickListener {
    final ConfirmCarerActivity activity;

    CarerNoOpClickListener(ConfirmCarerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
