/*
 * Input callback for the ID number. The entered text is stored in authInfo first, and the view
 * then shows the value read back from it, so the view matches what authInfo holds.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

/**
 * 身份证号回调
 */
class IdCardNoCallback implements InputCallback {

    final ShipperAuthenticationActivity activity;

    IdCardNoCallback(ShipperAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String content) {
        activity.authInfo.setIdCardNo(content);
        activity.idNumView.setText(activity.authInfo.getIdCardNo());
    }
}
