/*
 * Confirm button of the login prompt built by MyWaybillClickListener: it clears the session, then
 * opens LoginActivity through the parent listener's CenterActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppSession;

class LoginConfirmListener implements OnClickListener
{
    final MyWaybillClickListener parent;

    LoginConfirmListener(MyWaybillClickListener parent)
    {
        super();
        this.parent = parent;
    }

    public void onClick(View view)
    {
        AppSession.getInstance().clearSession();
        parent.activity.openActivity(null, LoginActivity.class);
    }
}
