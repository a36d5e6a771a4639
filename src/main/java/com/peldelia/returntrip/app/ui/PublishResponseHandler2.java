/*
 * Handles the reply to the sea publish request. The publish button is disabled while the request
 * runs. A true status finishes the screen and returns the new waybill number as its result.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.WaybillNo;

class PublishResponseHandler2 extends CustomAsyncResponehandler {
    final PublishGoodsBySeaActivity activity;

    PublishResponseHandler2(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onFailure(Throwable th, String str) {
        activity.showToast(str);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onStart disabled the button so the same form cannot be sent twice while the request is
        // in flight.
        activity.publishButton.setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.publishButton.setEnabled(false);
    }

    @Override
    public void onSuccess(ResponeModel responeModel) {
        if (responeModel.isStatus()) {
            // A true status is taken to carry a WaybillNo result object, and its number goes back
            // to the caller under model_waybill_id.
            WaybillNo waybillNo = (WaybillNo) responeModel.getResultObject();
            activity.showToast("发货成功");
            Intent intent = new Intent();
            intent.putExtra("model_waybill_id", waybillNo.getWaybillNo());
            activity.setResult(Activity.RESULT_OK, intent);
            // The broadcast announces the publish to registered receivers before this screen
            // closes with the same exit animation as the close action.
            activity.sendBroadcast(new Intent("com.peldelia.returntrip.broadcase_action_publish"));
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_hold, R.anim.activity_out_top);
            return;
        }
        // A false status keeps the screen open so the user can correct the form.
        activity.showToast("发货失败，请检查发货信息");
    }
}
