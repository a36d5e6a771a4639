/*
 * Input callback for the real name. The entered text is stored in authInfo first, and the view
 * then shows the value read back from it, so the view matches what authInfo holds.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

/**
 * 实名回调
 */
class RealNameCallback implements InputCallback {

    final ShipperAuthenticationActivity activity;

    RealNameCallback(ShipperAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String content) {
        activity.authInfo.setRealName(content);
        activity.realNameView.setText(activity.authInfo.getRealName());
    }
}
