/*
 * Opens shipper authentication, with no extras, when the user accepts the prompt shown by
 * PublishRecommendClickListener; it reaches the activity through that listener's reference.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class AuthenticationClickListener3 implements View.OnClickListener {
    final PublishRecommendClickListener clickListener;

    AuthenticationClickListener3(PublishRecommendClickListener publishRecommendClickListener) {
        this.clickListener = publishRecommendClickListener;
    }

    @Override
    public void onClick(View v) {
        clickListener.activity.openActivity(null, ShipperAuthenticationActivity.class);
    }
}
