/*
 * Sends a click to one of four navigation methods by comparing the clicked view's identity with
 * the activity's layout fields. A view matching none of them is ignored.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class MainClickDispatcher implements View.OnClickListener
{
    final NewMainActivity activity;

    MainClickDispatcher(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (v == activity.lyChooseCargo)
        {
            activity.goToSelectPath();
        }
        else if (v == activity.lyChooseShip)
        {
            activity.goToFindCargo();
        }
        else if (v == activity.lyShipping)
        {
            activity.goToMyWaybill();
        }
        else if (v == activity.lyMine)
        {
            activity.goToMine();
        }
    }
}
