/*
 * For user types 4 and 5, shows a login prompt whose confirm button goes to
 * LoginDialogClickListener. Every other type opens MessageActivity directly.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class MessageClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    MessageClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if ((AppContext.getInstance().getUserType2() == 4) || (AppContext.getInstance().getUserType2() == 5))
        {
            // Passes this listener so the dialog handler can reach the activity through it.
            activity.showDialogWithListener("请先登录", "取消登录", "现在登录", new LoginDialogClickListener(this));
        }
        else
        {
            activity.openActivity(null, MessageActivity.class);
        }
    }
}
