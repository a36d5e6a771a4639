/*
 * Publishes the goods when input passes validateInput, stamping the current app user id onto the
 * model and sending it with publishResponseHandler handling the reply.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.app.AppContext;

/**
 * 立即发货
 */

class PublishClickListener2 implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    PublishClickListener2(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        // When validation fails, nothing is sent and the model is left unchanged here.
        if (activity.validateInput()) {
            activity.publishModel.setAppUserId(AppContext.getInstance().getAppUserId2());
            activity.httpRequest.publishGoodsLand(activity.publishModel, activity.publishResponseHandler);
        }
    }
}
