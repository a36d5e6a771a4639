/*
 * Shows a TypeSelectPopup built on the first tap with argument 5 and a ShipModelCallback, and
 * reuses it on later taps.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.TypeSelectPopup;

class ShipModelClickListener implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    ShipModelClickListener(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.reachDateDialog == null) {
            // Passing this listener lets the callback reach the activity.
            activity.reachDateDialog = new TypeSelectPopup(activity, new ShipModelCallback(this), 5);
        }
        activity.reachDateDialog.show();
    }
}
