/*
 * HintPopup attaches this to its content root so a tap there closes it, after checking that the
 * window exists and is showing.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class NullSafeDismissListener implements View.OnClickListener {
    final HintPopup popup;

    NullSafeDismissListener(HintPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.popupWindow != null && popup.popupWindow.isShowing()) {
            popup.popupWindow.dismiss();
        }
    }
}
