/*
 * Submit action of the complaint screen: it checks the trimmed reason text, then resets the upload
 * state and starts ComplaintActivity's submit chain.
 */
package com.peldelia.returntrip.app.ui;

import android.text.TextUtils;

import com.peldelia.returntrip.widget.OnRightClickListener;

class ComplaintSubmitListener implements OnRightClickListener
{

    ComplaintSubmitListener(ComplaintActivity complaintactivity)
    {
        activity = complaintactivity;
    }

    @Override
    public void onAction()
    {
        // Input of only whitespace trims to empty and is rejected with a toast.
        String input = activity.et_input.getText().toString().trim();
        if (!TextUtils.isEmpty(input))
        {
            activity.showLoading("\u6B63\u5728\u63D0\u4EA4");
            activity.et_input2 = input;
            // Resetting index to 0 and emptying complaintImgPaths2 makes a repeated submit start
            // over, instead of appending to the previous attempt's paths.
            activity.index = 0;
            activity.complaintImgPaths2.delete(0, activity.complaintImgPaths2.length());
            activity.submitComplaint();
            return;
        } else
        {
            activity.showToast("\u8BF7\u586B\u5199\u6295\u8BC9\u539F\u56E0");
            return;
        }
    }

    final ComplaintActivity activity;
}
