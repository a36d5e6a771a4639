/*
 * Closes the owning InputPopup's window on any click; InputPopup attaches it to the popup's root
 * view.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final InputPopup input;

    CancelClickListener2(InputPopup input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        input.popupWindow.dismiss();
    }
}
