/*
 * Opens the shipper authentication screen when the user confirms the dialog shown to an unverified
 * account, reaching the activity through the parent listener's presenter.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class AuthenticationClickListener2 implements View.OnClickListener {

    final NearCarMapClickListener2 parentListener;

    AuthenticationClickListener2(NearCarMapClickListener2 parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View view) {
        parentListener.presenter.activity.openActivity(null, ShipperAuthenticationActivity.class);
    }
    
}
