/*
 * Presents a cancel/dial dialog on an OrderDetailActivity whose message is the activity's
 * contactDriverConfirmLabel.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class OrderContactCallDialogOpener implements OnClickListener {
    final OrderDetailActivity activity;

    OrderContactCallDialogOpener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getCargoOrOwnersPhone is read at click time and handed to OrderPhoneCallClickListener,
        // which dials it if confirmed.
        activity.showDialogWithListener(activity.contactDriverConfirmLabel, "取消", "拨号", new OrderPhoneCallClickListener(activity, activity.order.getCargoOrOwnersPhone()));
    }
}
