/*
 * Opens CenterActivity through the owning activity's openActivity with a null bundle, whichever
 * view was clicked.
 */
package com.peldelia.returntrip.app.ui;

import android.view.View;

class CenterClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    CenterClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openActivity(null, CenterActivity.class);
    }
}
