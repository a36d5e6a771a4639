/*
 * Handles the input popup's confirm button. It passes the trimmed text to whichever callbacks are
 * set, then closes the window if it is still showing.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final InputPopup input;

    ConfirmClickListener2(InputPopup input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (input.callback != null) {
            // If both listeners are set, both run on one click, in this order, and each gets the
            // same trimmed text.
            input.callback.callback(input.inputEdit.getText().toString()
                    .trim());
        }
        if (input.confirmListener != null) {
            input.confirmListener.onConfirm(input.inputEdit.getText().toString().trim(), input.rootView);
        }
        if (input.popupWindow != null && input.popupWindow.isShowing()) {
            input.popupWindow.dismiss();
        }
    }
}
