/*
 * Opens MainActivity with a fixed waybill action string when the user type is 1, 2 or 3. Any other
 * type gets a two-button login dialog whose confirm button is a LoginConfirmListener.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppContext;

class MyWaybillClickListener implements OnClickListener
{
    final CenterActivity activity;

    MyWaybillClickListener(CenterActivity centeractivity)
    {
        activity = centeractivity;
    }

    public void onClick(View view)
    {
        if (AppContext.getInstance().getUserType2() != 1 && AppContext.getInstance().getUserType2() != 2 && AppContext.getInstance().getUserType2() != 3)
        {
            // The listener passes itself, so LoginConfirmListener reaches CenterActivity through
            // this object's activity field.
            activity.showDialogWithListener("\u8BF7\u5148\u767B\u5F55", "\u53D6\u6D88\u767B\u5F55", "\u73B0\u5728\u767B\u5F55", new LoginConfirmListener(this));
            return;
        } else
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "\u6211\u7684\u8FD0\u5355");
            activity.openActivity(bundle, MainActivity.class);
            return;
        }
    }

}
