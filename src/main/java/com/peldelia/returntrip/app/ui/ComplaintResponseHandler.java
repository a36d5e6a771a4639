/*
 * Handles the final complaint submission for ComplaintActivity. A true status shows a toast and
 * closes the screen, and a failure toasts the error text. The loading indicator is dismissed in
 * onFinish either way.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class ComplaintResponseHandler extends CustomAsyncResponehandler
{
    final ComplaintActivity activity;

    ComplaintResponseHandler(ComplaintActivity complaintactivity)
    {
        activity = complaintactivity;
    }

    public void onFailure(Throwable throwable, String s)
    {
        activity.showToast(s);
    }

    public void onFinish()
    {
        super.onFinish();
        activity.dismissLoading();
    }

    public void onSuccess(ResponeModel responemodel)
    {
        // A false status gives no toast and does not finish the activity, so the user stays on the
        // form.
        if (responemodel.isStatus())
        {
            activity.showToast("\u5DF2\u6536\u5230\u60A8\u7684\u6295\u8BC9");
            activity.finish();
        }
    }
}
