/*
 * Routes the tap by getUserType2. Type 2 opens MainActivity with action "车找货", and types 1 and 3
 * open ChooseStatusActivity and stop. Any other value first sets the user type to "5".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class CarFindCargoClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    CarFindCargoClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The empty branch lets type 2 fall through unchanged to the MainActivity launch below.
        if (AppContext.getInstance().getUserType2() == 2)
        {

        }
        else if (AppContext.getInstance().getUserType2() == 1 || AppContext.getInstance().getUserType2() == 3)
        {
            activity.openActivity(null, ChooseStatusActivity.class);
            return;
        }
        else
        {
            AppContext.getInstance().getUserInfo().setUserType("5");
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "车找货");
        activity.openActivity(bundle, MainActivity.class);
    }
}
