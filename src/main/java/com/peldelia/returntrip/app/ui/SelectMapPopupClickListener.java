/*
 * Click listener tied to a SelectMapPopupWindow; onClick has an empty body, so clicks do nothing.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class SelectMapPopupClickListener implements View.OnClickListener {

    final SelectMapPopupWindow window;

    SelectMapPopupClickListener(SelectMapPopupWindow selectMapPopupWindow) {
        window = selectMapPopupWindow;
    }

    @Override
    public void onClick(View v) {

    }

}
