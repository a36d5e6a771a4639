/*
 * Opens the shipper authentication screen when the publish flow's authentication prompt is
 * confirmed.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class AuthPromptClickListener implements View.OnClickListener {
    final PublishClickListener owner;

    AuthPromptClickListener(PublishClickListener publishClickListener) {
        owner = publishClickListener;
    }

    @Override
    public void onClick(View view) {
        owner.presenter.activity.openActivity(null, ShipperAuthenticationActivity.class);
    }
}
