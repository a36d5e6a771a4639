/*
 * Stores the text entered in the comments popup on goodsModel and shows it on messageView.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.widget.InputCallback;

class CommentsCallback implements InputCallback {
    final PublishGoodsBySeaActivity activity;

    CommentsCallback(PublishGoodsBySeaActivity activity2) {
        activity = activity2;
    }

    @Override
    public void callback(String str) {
        activity.goodsModel.setLeaveComments(str);
        // The label is read back from the model.
        activity.messageView.setText(activity.goodsModel.getLeaveComments());
    }
}
