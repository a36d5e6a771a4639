/*
 * Opens ShipperAuthenticationActivity with a null bundle on every tap, without checking user type
 * or login state.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class ShipperAuthClickListener2 implements View.OnClickListener
{
    final NewMainActivity activity;

    ShipperAuthClickListener2(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openActivity(null, ShipperAuthenticationActivity.class);
    }
}
