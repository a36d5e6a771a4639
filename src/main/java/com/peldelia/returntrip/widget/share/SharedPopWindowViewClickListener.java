/*
 * Closes the popup when its root view is tapped outside the share tiles.
 */
package com.peldelia.returntrip.widget.share;

import android.view.View;

class SharedPopWindowViewClickListener implements View.OnClickListener {

    final SharedPopWindow popWindow;

    SharedPopWindowViewClickListener(SharedPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        popWindow.mPopupWindow.dismiss();
    }
}
