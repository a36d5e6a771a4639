/*
 * Handles the reply to the publish request: the publish button stays disabled from start to finish
 * to block repeat sends, and a successful reply closes the screen with the waybill number as the
 * result.
 */
package com.peldelia.returntrip.app.ui;

import android.app.Activity;
import android.content.Intent;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.WaybillNo;

class PublishResponseHandler extends CustomAsyncResponehandler {

    final PublishGoodsActivity activity;

    PublishResponseHandler(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.showToast(s);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.publishButton.setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.publishButton.setEnabled(false);
    }

    @Override
    public void onSuccess(ResponeModel responemodel) {
        // A false status shows a failure toast and keeps the screen open with the entered data.
        if (responemodel.isStatus()) {
            // The result object must be a WaybillNo; its number goes back as "model_waybill_id"
            // with RESULT_OK.
            WaybillNo waybillno = (WaybillNo) responemodel.getResultObject();
            activity.showToast("\u53D1\u8D27\u6210\u529F");
            Intent intent = new Intent();
            intent.putExtra("model_waybill_id", waybillno.getWaybillNo());
            activity.setResult(Activity.RESULT_OK, intent);
            // The broadcast tells components listening for this action that a publish happened,
            // before this screen finishes.
            activity.sendBroadcast(new Intent("com.peldelia.returntrip.broadcase_action_publish"));
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_hold, R.anim.activity_out_top);
        } else {
            activity.showToast("\u53D1\u8D27\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u53D1\u8D27\u4FE1\u606F");
        }
    }
}
