/*
 * Uses the same gate as FindCarClickListener with a different action string: user type 1 or an
 * unregistered type reaches MainActivity, while types 2 and 3 go to ChooseStatusActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppContext;

class FindShipClickListener implements OnClickListener
{
    final CenterActivity activity;

    FindShipClickListener(CenterActivity centeractivity)
    {
        activity = centeractivity;
    }

    public void onClick(View view)
    {
        if (AppContext.getInstance().getUserType2() != 1)
        {
            if (AppContext.getInstance().getUserType2() == 2 || AppContext.getInstance().getUserType2() == 3)
            {
                activity.openActivity(null, ChooseStatusActivity.class);
                return;
            }
            // Unregistered users get user type "4", the same value FindCarClickListener assigns.
            AppContext.getInstance().getUserInfo().setUserType("4");
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "\u8D27\u627E\u8239");
        activity.openActivity(bundle, MainActivity.class);
    }
}
