/*
 * Wraps a caller's click listener so that the CustomAlertDialog closes right after that listener
 * runs.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class ChainedClickListener implements View.OnClickListener {
    final CustomAlertDialog alertDialog;
    final View.OnClickListener listener;

    ChainedClickListener(CustomAlertDialog customAlertDialog, View.OnClickListener onClickListener) {
        this.alertDialog = customAlertDialog;
        this.listener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // The wrapped listener runs before the dismiss, so it can still use the open dialog.
        this.listener.onClick(v);
        this.alertDialog.dialog.dismiss();
    }
}
