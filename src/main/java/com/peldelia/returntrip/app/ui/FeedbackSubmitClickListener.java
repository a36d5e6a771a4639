/*
 * Stops empty feedback before submission. Text that is empty after trimming shows a prompt, so
 * whitespace-only input counts as empty; anything else calls the activity's submit method.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;
import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.editText.getText().toString().trim())) {
            activity.showToast("请写下您的意见");
        } else {
            activity.submitFeedback();
        }
    }
}
