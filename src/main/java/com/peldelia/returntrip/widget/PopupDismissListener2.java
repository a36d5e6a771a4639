/*
 * Closes a TypeSelectPopup when its content root is tapped, and does nothing if the window is
 * missing or already closed; no callback fires.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class PopupDismissListener2 implements View.OnClickListener {
    final TypeSelectPopup popup;

    PopupDismissListener2(TypeSelectPopup typeSelectPopup) {
        this.popup = typeSelectPopup;
    }

    @Override
    public void onClick(View v) {
        if (this.popup.popupWindow != null && this.popup.popupWindow.isShowing()) {
            this.popup.popupWindow.dismiss();
        }
    }
}
