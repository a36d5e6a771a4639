/*
 * Routes a click on the authentication entry by the current user type. Types outside 1 to 3 get a
 * two-button login dialog whose confirm button is an AuthLoginConfirmListener. Type 1 opens
 * ShipperAuthenticationActivity and type 2 opens AuthentActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppContext;

class AuthenticationClickListener implements OnClickListener
{
    final CenterActivity activity;

    AuthenticationClickListener(CenterActivity centeractivity)
    {
        activity = centeractivity;
    }

    public void onClick(View view)
    {
        // getUserType2() is read again for each comparison; a value such as 0 fails all three
        // tests and lands on the login prompt.
        if (AppContext.getInstance().getUserType2() != 1 && AppContext.getInstance().getUserType2() != 2 && AppContext.getInstance().getUserType2() != 3)
            activity.showDialogWithListener("\u8BF7\u5148\u767B\u5F55", "\u53D6\u6D88\u767B\u5F55", "\u73B0\u5728\u767B\u5F55", new AuthLoginConfirmListener(this));
        else
        if (AppContext.getInstance().getUserType2() == 1)
        {
            activity.openActivity(null, ShipperAuthenticationActivity.class);
            return;
        }
        else
        if (AppContext.getInstance().getUserType2() == 2)
        {
            activity.openActivity(null, AuthentActivity.class);
            return;
        }
    }
	
}
