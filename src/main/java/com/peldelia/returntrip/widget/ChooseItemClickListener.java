/*
 * Reports the index of the tapped ChoosePopup item through the popup's callback, then closes the
 * popup.
 */
package com.peldelia.returntrip.widget;

import android.view.View;

class ChooseItemClickListener implements View.OnClickListener {
    final ChoosePopup popup;

    ChooseItemClickListener(ChoosePopup choosePopup) {
        this.popup = choosePopup;
    }

    @Override
    public void onClick(View v) {
        // The tag is the item's index in the original items array, so skipped blank items leave
        // gaps: for items {"A", " ", "C"}, tapping C reports 2.
        int selectedIndex = ((Integer) v.getTag()).intValue();

        if (this.popup.callback != null) {
            this.popup.callback.onReceive(new Integer[]{selectedIndex});
        }
        this.popup.popupWindow.dismiss();
    }
}
