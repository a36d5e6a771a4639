/*
 * Clears the stored session, then starts LoginActivity with a plain intent, with no extras and no
 * check of the user type.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppSession;

class LoginClickListener2 implements OnClickListener
{
    final CenterActivity activity;

    LoginClickListener2(CenterActivity centeractivity)
    {
        activity = centeractivity;
    }

    public void onClick(View view)
    {
        AppSession.getInstance().clearSession();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CenterActivity is not finished here, so it remains on the back stack below the login
        // screen.
        activity.startActivity(intent);
    }
}
