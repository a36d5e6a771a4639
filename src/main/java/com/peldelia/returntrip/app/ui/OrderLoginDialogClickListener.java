/*
 * Clears the app session, then opens LoginActivity through openActivity with no bundle, reaching
 * the activity via the parent OrderClickListener.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

import com.peldelia.returntrip.app.AppSession;

class OrderLoginDialogClickListener implements View.OnClickListener
{
    final OrderClickListener parent;

    OrderLoginDialogClickListener(OrderClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v)
    {
        AppSession.getInstance().clearSession();
        parent.activity.openActivity(null, LoginActivity.class);
    }
}
