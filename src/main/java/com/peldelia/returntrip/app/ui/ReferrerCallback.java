/*
 * Input callback for the referrer. The entered text is stored in authInfo first, and the view then
 * shows the value read back from it, so the view matches what authInfo holds.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

/**
 * 推荐人回调
 */
class ReferrerCallback implements InputCallback {

    final ShipperAuthenticationActivity activity;

    ReferrerCallback(ShipperAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String content) {
        activity.authInfo.setReferrer(content);
        activity.recommendView.setText(activity.authInfo.getReferrer());
    }
}
