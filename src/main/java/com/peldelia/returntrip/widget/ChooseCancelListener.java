/*
 * Closes the ChoosePopup without calling its callback; it is attached only when the popup is built
 * with includeCancel true.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class ChooseCancelListener implements View.OnClickListener {
    final ChoosePopup popup;

    ChooseCancelListener(ChoosePopup choosePopup) {
        this.popup = choosePopup;
    }

    @Override
    public void onClick(View v) {
        this.popup.popupWindow.dismiss();
    }
}
