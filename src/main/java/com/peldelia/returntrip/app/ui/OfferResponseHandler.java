/*
 * Handles the offer submission reply. Success shows a toast and opens MainActivity, and a false
 * status shows the result message. On failure, the content decides between the set-default-car
 * dialog and a toast.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;

import com.peldelia.returntrip.http.otherhttp.ResponeModel;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;

class OfferResponseHandler extends CustomAsyncResponehandler
{
    final OfferActivity activity;

    OfferResponseHandler(OfferActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponeModel message)
    {
        if (message.isStatus())
        {
            activity.showToast("报价成功");

            Bundle bundle = new Bundle();
            // The action is put as an int here, while other screens pass string actions.
            bundle.putInt("action", 3);
            activity.openActivity(bundle, MainActivity.class);
        }
        else
        {
            activity.showToast( message.getResultMessage());
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {

        // Only this exact text opens the dialog; any other content is shown as a toast.
        if("默认车辆不存在".equals(content)){
        	activity.showSetDefaultCarDialog();
        }else{
        	activity.showToast(content);
        }
    }
}
