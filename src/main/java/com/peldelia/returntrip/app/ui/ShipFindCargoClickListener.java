/*
 * Routes the tap by getUserType2. Type 3 opens MainActivity with action "船找货", and types 1 and 2
 * open ChooseStatusActivity and stop. Any other value first sets the user type to "6".
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

import com.peldelia.returntrip.app.AppContext;

class ShipFindCargoClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    ShipFindCargoClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The empty branch lets type 3 fall through unchanged to the MainActivity launch below.
        if (AppContext.getInstance().getUserType2() == 3)
        {

        }
        else if (AppContext.getInstance().getUserType2() == 1 || AppContext.getInstance().getUserType2() == 2)
        {
            activity.openActivity(null, ChooseStatusActivity.class);
            return;
        }
        else
        {
            AppContext.getInstance().getUserInfo().setUserType("6");
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "船找货");
        activity.openActivity(bundle, MainActivity.class);

    }
}
