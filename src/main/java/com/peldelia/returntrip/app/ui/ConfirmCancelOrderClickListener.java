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
        owner.activity.httpRequest.updateOrderStatus(AppContext.getInstance().getAppUserId2(), owner.activity.order.getWaybillNo(), OrderState.ORDER_STATE_CANCEL.code, AppContext.getInstance().getUserType2() + "", owner.activity.orderCallback);
    }
}
