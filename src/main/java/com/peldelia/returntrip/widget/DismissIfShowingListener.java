/*
 * Closes the InputPopup's window when clicked, but only if it exists and is showing; InputPopup
 * wires it to the cancel button.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class DismissIfShowingListener implements View.OnClickListener {
    final InputPopup input;

    DismissIfShowingListener(InputPopup input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (input.popupWindow != null && input.popupWindow.isShowing()) {
            input.popupWindow.dismiss();
        }
    }
}
