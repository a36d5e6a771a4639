/*
 * Opens the rating list for the goods owner, passing their user id under action, a screen title
 * and the goods identity. The activity's details must already be loaded.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class GoodsGradeClickListener implements View.OnClickListener {
    final GoodsDetails activity;

    GoodsGradeClickListener(GoodsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("action", activity.details.getAppUserId());
        bundle.putString("title", "货主评分");
        bundle.putString("identity", "goods");
        activity.openActivity(bundle, GradeListActivity.class);
    }
}
