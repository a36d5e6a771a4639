/*
 * Opens InformationListActivity with action "保险超市". The same activity serves other lists, which
 * are told apart only by this action string.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class InsuranceClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    InsuranceClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putString("action", "保险超市");
        activity.openActivity(bundle, InformationListActivity.class);
    }
}
