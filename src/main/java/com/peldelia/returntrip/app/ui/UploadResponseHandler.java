/*
 * Handles one photo upload in ComplaintActivity's submit chain. Each successful upload appends the
 * returned file URL and a '|' to complaintImgPaths2 and calls submitComplaint again. A failure
 * toasts the message and dismisses loading.
 */
package com.peldelia.returntrip.app.ui;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.model.other.UploadModel;

class UploadResponseHandler extends CustomAsyncResponehandler
{
    final ComplaintActivity activity;

    UploadResponseHandler(ComplaintActivity complaintactivity)
    {
        activity = complaintactivity;
    }

    public void onFailure(Throwable throwable, String s)
    {
        activity.showToast(s);
        activity.dismissLoading();
    }

    public void onSuccess(ResponeModel responemodel)
    {
        if (responemodel.isStatus())
        {
            UploadModel uploadmodel = (UploadModel)responemodel.getResultObject();
            // Example: after two uploads returning u1 and u2, the buffer reads "u1|u2|", with a
            // trailing separator.
            activity.complaintImgPaths2.append(uploadmodel.getFileUrl()).append("|");
            activity.submitComplaint();
        }
        else
        {
            // A false status goes through onFailure with a null throwable, so a server rejection
            // ends the same way as a transport error.
            onFailure(null, responemodel.getResultMessage());
        }
    }
}
