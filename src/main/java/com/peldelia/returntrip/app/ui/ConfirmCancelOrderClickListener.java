/*
 * Confirm-button handler of the cancel dialog. It sends a status update that moves the order's
 * waybill to the cancel state, reaching the activity through the dialog callback that created it.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.OrderState;

class ConfirmCancelOrderClickListener implements View.OnClickListener {
    final CancelOrderDialogCallback owner;

    ConfirmCancelOrderClickListener(CancelOrderDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The user type is turned into a string with + "", and the reply goes to the activity's
        // orderCallback.
        owner.activity.httpRequest.updateWaybillStatus(AppContext.getInstance().getAppUserId2(), AppContext.getInstance().getUserType2() + "", owner.activity.order.getWaybillNo(), OrderState.ORDER_STATE_CANCEL.code, owner.activity.orderCallback);
    }
}
