/*
 * Mirror of CarFindGoodsClickListener for user type 3: type 3 and unregistered users open
 * MainActivity with a fixed action string, while types 1 and 2 go to ChooseStatusActivity.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppContext;

class ShipFindGoodsClickListener implements OnClickListener
{
    final CenterActivity activity;

    ShipFindGoodsClickListener(CenterActivity centeractivity)
    {
        activity = centeractivity;
    }

    public void onClick(View view)
    {
        if (AppContext.getInstance().getUserType2() != 3)
        {
            if (AppContext.getInstance().getUserType2() == 1 || AppContext.getInstance().getUserType2() == 2)
            {
                activity.openActivity(null, ChooseStatusActivity.class);
                return;
            }
            // A user of another type, e.g. 0, is given user type "6" before MainActivity opens.
            AppContext.getInstance().getUserInfo().setUserType("6");
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "\u8239\u627E\u8D27");
        activity.openActivity(bundle, MainActivity.class);
    }
}
