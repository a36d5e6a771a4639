/*
 * Confirms the login prompt shown by MessageClickListener. It clears the app session, then starts
 * LoginActivity through the activity reached via that listener's field.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.view.View;

import com.peldelia.returntrip.app.AppSession;

class LoginDialogClickListener implements View.OnClickListener
{
    final MessageClickListener listener;

    LoginDialogClickListener(MessageClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {
        AppSession.getInstance().clearSession();
        Intent i = new Intent(listener.activity, LoginActivity.class);
        listener.activity.startActivity(i);
    }
}
