/*
 * Clears the app session and then starts LoginActivity with a plain Intent from the owning
 * NewMainActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.view.View;

import com.peldelia.returntrip.app.AppSession;

class MyOrderLoginClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    MyOrderLoginClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The session is cleared whether or not the user goes on to log in.
        AppSession.getInstance().clearSession();
        Intent i = new Intent(activity, LoginActivity.class);
        activity.startActivity(i);
    }
}
