/*
 * Asks the user to confirm before ship details are submitted and warns they cannot be changed
 * afterwards; the submit button runs the activity's pickOptionListener.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.OnRightClickListener;

class ShipInfoConfirmAction implements OnRightClickListener {
    final AddShipActivity activity;

    ShipInfoConfirmAction(AddShipActivity addShipActivity) {
        this.activity = addShipActivity;
    }

    @Override
    public void onAction() {
        activity.showDialogWithListener("请确认船信息无误，提交后将不能修改", "再想想", "提交", activity.pickOptionListener);
    }
}
