/*
 * Hands the tapped grid entry of a TypeSelectPopup to its callback, then closes the popup.
 */
package com.peldelia.returntrip.widget;

import android.view.View;
import android.widget.AdapterView;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final TypeSelectPopup popup;

    OptionItemClickListener(TypeSelectPopup typeSelectPopup) {
        this.popup = typeSelectPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.popup.callback != null) {
            // The position indexes dictList directly, so with includeAll set, position 0 is the
            // "-1" entry placed ahead of the parsed data.
            this.popup.callback.onBack(this.popup.dictList.get(position));
        }
        this.popup.popupWindow.dismiss();
    }
}
