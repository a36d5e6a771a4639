/*
 * Shows a TypeSelectPopup built on the first tap with argument 3 and a CargoTypeCallback2, and
 * reuses it on later taps.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.TypeSelectPopup;

class CargoTypeClickListener2 implements View.OnClickListener {
    final PublishGoodsBySeaActivity activity;

    CargoTypeClickListener2(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        if (activity.pickDateDialog == null) {
            // Tying the callback to this listener gives it access to the activity.
            activity.pickDateDialog = new TypeSelectPopup(activity, new CargoTypeCallback2(this), 3);
        }
        activity.pickDateDialog.show();
    }
}
