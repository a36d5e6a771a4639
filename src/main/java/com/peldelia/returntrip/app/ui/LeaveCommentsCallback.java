/*
 * Stores the entered note on the publish model and shows it, reading it back from the model so the
 * view shows what was stored.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class LeaveCommentsCallback implements InputCallback {

    final PublishGoodsActivity activity;

    LeaveCommentsCallback(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void callback(String s) {
        activity.publishModel.setLeaveComments(s);
        activity.messageText.setText(activity.publishModel.getLeaveComments());
    }
}
