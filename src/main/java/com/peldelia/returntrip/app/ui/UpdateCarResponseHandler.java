/*
 * Handles the car-update reply. A result message of "success" shows a toast, broadcasts an
 * "AddCarActivity" intent and closes the screen. Any other message, or a failure, is shown as a
 * toast.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class UpdateCarResponseHandler extends CustomAsyncResponehandler
{
    final AddCarActivity activity;

    UpdateCarResponseHandler(AddCarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel message)
    {
        // Success is read from the message text, not isStatus, and the message must be non-null
        // here.
        if (message.getResultMessage().equals("success"))
        {
            activity.showToast("修改完成");
            activity.sendBroadcast(new Intent("AddCarActivity"));
            activity.finish();
        }
        else
        {
            activity.showToast(message.getResultMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        activity.showToast("请求失败" + content);

    }
}
