/*
 * Opens NearCarMapActivity with an "action" string chosen by user type. Type 2 gets
 * "find_near_ship", while type 1 and any type other than 1, 2 or 3 get "from_main".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.peldelia.returntrip.app.AppContext;

class NearCarMapClickListener implements OnClickListener
{
    final CenterActivity activity;

    NearCarMapClickListener(CenterActivity centeractivity)
    {
        activity = centeractivity;
    }

    public void onClick(View view)
    {
        // Example: a user type of 0 fails the first two tests, passes the != 3 test and opens the
        // map with "from_main", the same as type 1.
        if (AppContext.getInstance().getUserType2() == 1)
        {
            Bundle bundle2 = new Bundle();
            bundle2.putString("action", "from_main");
            activity.openActivity(bundle2, NearCarMapActivity.class);
        } else
        if (AppContext.getInstance().getUserType2() == 2)
        {
            Bundle bundle1 = new Bundle();
            bundle1.putString("action", "find_near_ship");
            activity.openActivity(bundle1, NearCarMapActivity.class);
        } else
        if (AppContext.getInstance().getUserType2() != 3)
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", "from_main");
            activity.openActivity(bundle, NearCarMapActivity.class);
            return;
        }
    }
}
