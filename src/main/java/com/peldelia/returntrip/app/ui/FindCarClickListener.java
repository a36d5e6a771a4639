/*
 * Opens MainActivity with a fixed action string for user type 1 and for users with no registered
 * type. Types 2 and 3 are redirected to ChooseStatusActivity to pick a role.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppContext;

class FindCarClickListener implements OnClickListener {
    final CenterActivity activity;

    FindCarClickListener(CenterActivity centeractivity1) {
        activity = centeractivity1;
    }

    public void onClick(View view)
    {
        if (AppContext.getInstance().getUserType2() != 1)
        {
            if (AppContext.getInstance().getUserType2() == 2 || AppContext.getInstance().getUserType2() == 3)
            {
                activity.openActivity(null, ChooseStatusActivity.class);
                return;
            } else
            {
                // For an unregistered type such as 0, user type "4" is written onto the shared
                // user info before MainActivity opens.
                AppContext.getInstance().getUserInfo().setUserType("4");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "\u8D27\u627E\u8F66");
        activity.openActivity(bundle, MainActivity.class);
    }
}
