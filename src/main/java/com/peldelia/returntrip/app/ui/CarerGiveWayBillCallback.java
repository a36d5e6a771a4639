/*
 * Takes the first received string, hashes it with MD5 and sends the give-waybill request for the
 * quote's user and waybill, with lastPayDes and the activity's callback.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.utils.AppUtils;

class CarerGiveWayBillCallback implements VarargCallback<String> {
    final ConfirmCarerActivity activity;

    CarerGiveWayBillCallback(ConfirmCarerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(String... params) {
        // quoteModel must be set and at least one string passed, or this throws.
        activity.httpRequest.giveWayBill(activity.quoteModel.getAppUserId(), AppUtils.md5(params[0]), activity.lastPayDes, activity.quoteModel.getWaybillId(), activity.callback);
    }
}
