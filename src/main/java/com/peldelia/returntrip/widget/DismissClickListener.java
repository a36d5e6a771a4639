/*
 * Closes the CustomAlertDialog on click without running any other listener, unlike
 * ChainedClickListener.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CustomAlertDialog alertDialog;

    DismissClickListener(CustomAlertDialog customAlertDialog) {
        this.alertDialog = customAlertDialog;
    }

    @Override
    public void onClick(View v) {
        this.alertDialog.dialog.dismiss();
    }
}
