/*
 * Closes the success popup built by RecommendResponseHandler by dismissing the PopupWindow it
 * wraps; the popup passed in must be the instance that was shown.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.HintPopup;

class DismissDialogClickListener implements View.OnClickListener {
    final RecommendResponseHandler responseHandler;
    final HintPopup dialog;

    DismissDialogClickListener(RecommendResponseHandler recommendResponseHandler, HintPopup dialog) {
        this.responseHandler = recommendResponseHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getPopupWindow().dismiss();
    }
}
