/*
 * Routes the tap by getUserType2. Type 1 opens MainActivity with action "货找车", and types 2 and 3
 * open ChooseStatusActivity and stop. Any other value first sets the user type to "4".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class FindCarClickListener2 implements View.OnClickListener
{
    final NewMainActivity activity;

    FindCarClickListener2(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The empty branch lets type 1 fall through unchanged to the launch below.
        if (AppContext.getInstance().getUserType2() == 1)
        {

        }
        else if (AppContext.getInstance().getUserType2() == 2 || AppContext.getInstance().getUserType2() == 3)
        {
            activity.openActivity(null, ChooseStatusActivity.class);
            return;
        }
        else
        {
            AppContext.getInstance().getUserInfo().setUserType("4");
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "货找车");
        activity.openActivity(bundle, MainActivity.class);
    }
}
