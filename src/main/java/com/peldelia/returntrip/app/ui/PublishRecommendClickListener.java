/*
 * Lets a checked user publish goods from RecommendActivity and asks everyone else to authenticate
 * first. The check status comes from the logged-in user held by AppContext, and only the CHECKED
 * code opens a publish screen.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.view.View;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.CheckStatus;

class PublishRecommendClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    PublishRecommendClickListener(RecommendActivity recommendActivity) {
        this.activity = recommendActivity;
    }

    @Override
    public void onClick(View v) {
        String checkStatus = AppContext.getInstance().getUserInfo().getCheckStatus();
        if (CheckStatus.CHECKED.code.equals(checkStatus)) {
            // waybillType "1" opens PublishGoodsActivity; any other value, null included, opens
            // PublishGoodsBySeaActivity.
            Class<?> clazz = "1".equals(activity.waybillType) ? PublishGoodsActivity.class : PublishGoodsBySeaActivity.class;
            Intent intent = new Intent(activity, clazz);
            intent.putExtra("action", "action_publish_recommend");
            // Request code 101 identifies this launch when its result returns to the activity.
            activity.startActivityForResult(intent, 101);
            activity.overridePendingTransition(R.anim.activity_enter_top, R.anim.activity_hold);
        } else {
            // Accepting the prompt runs AuthenticationClickListener3, which opens shipper
            // authentication.
            activity.showDialogWithListener("需认证通过后才可操作", "暂时不认证", "马上去认证", new AuthenticationClickListener3(this));
        }
    }
}
