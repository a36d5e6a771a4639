/*
 * Default confirm-button action for HintPopup: closes the window if showing, relying on
 * HintPopup's constructor having created it.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class DismissOnClickListener2 implements View.OnClickListener {
    final HintPopup popup;

    DismissOnClickListener2(HintPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.popupWindow.isShowing()) {
            popup.popupWindow.dismiss();
        }
    }
}
