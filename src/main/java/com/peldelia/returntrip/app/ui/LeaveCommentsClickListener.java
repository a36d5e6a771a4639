/*
 * Opens the multi-line comments popup, built on the first click with a fixed hint and the current
 * comments, then reused; the result goes to leaveCommentsCallback.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.widget.InputPopup;

class LeaveCommentsClickListener implements android.view.View.OnClickListener {

    final PublishGoodsActivity activity;

    LeaveCommentsClickListener(PublishGoodsActivity publishgoodsactivity) {
        activity = publishgoodsactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.commentsPopup == null) {
            activity.commentsPopup = new InputPopup(activity, "\u544A\u8BC9\u53F8\u673A\u60A8\u7684\u8D27\u7269\u60C5\u51B5\u6216\u7279\u522B\u8981\u6C42\uFF0C\u4F8B\u5982\uFF1A\u9700\u8981\u642C\u8FD0\u3001\u6709\u4E58\u5BA2", activity.publishModel.getLeaveComments(), activity.leaveCommentsCallback);
            // Multi-line mode is set once at creation, so the reused popup keeps it without
            // setting it again.
            activity.commentsPopup.setMultiLine();
        }
        activity.commentsPopup.show();
    }
}
