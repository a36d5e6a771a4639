/*
 * Opens NearCarMapActivity with action "from_main" on every tap. Each of the four user-type
 * branches builds the same bundle, so the user type changes nothing about where the tap leads.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class NearCarClickListener2 implements View.OnClickListener
{
    final NewMainActivity activity;

    NearCarClickListener2(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Each branch repeats the same two calls, so a change made in one branch leaves the other
        // three user types with the old launch.
        if (AppContext.getInstance().getUserType2() == 1)
        {
            // 货主
            Bundle bundle = new Bundle();
            bundle.putString("action", "from_main");
            activity.openActivity(bundle, NearCarMapActivity.class);
        }
        else if (AppContext.getInstance().getUserType2() == 2)
        {
            // 车主
            Bundle bundle = new Bundle();
            bundle.putString("action", "from_main");
            activity.openActivity(bundle, NearCarMapActivity.class);
        }
        else if (AppContext.getInstance().getUserType2() == 3)
        {
            // 船主
            Bundle bundle = new Bundle();
            bundle.putString("action", "from_main");
            activity.openActivity(bundle, NearCarMapActivity.class);
        }
        else
        {
            // 未登录
            Bundle bundle = new Bundle();
            bundle.putString("action", "from_main");
            activity.openActivity(bundle, NearCarMapActivity.class);
        }
    }
}
