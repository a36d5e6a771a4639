/*
 * Opens MainActivity with action "我的运单" for user types 1, 2 and 3. Any other type gets a login
 * prompt whose confirm button goes to OrderLoginDialogClickListener.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class OrderClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    OrderClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if ((AppContext.getInstance().getUserType2() == 1) || (AppContext.getInstance().getUserType2() == 2) || (AppContext.getInstance().getUserType2() == 3))
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "我的运单");
            activity.openActivity(bundle, MainActivity.class);
        }
        else
        {
            // This listener is passed so the dialog handler can reach the activity through it.
            activity.showDialogWithListener("请先登录", "取消登录", "现在登录", new OrderLoginDialogClickListener(this));
        }
    }
}
