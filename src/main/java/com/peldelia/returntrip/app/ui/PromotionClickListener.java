/*
 * Opens InformationListActivity with action "优惠"; that string is all that separates this tap from
 * the news and insurance taps.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class PromotionClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    PromotionClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putString("action", "优惠");
        activity.openActivity(bundle, InformationListActivity.class);
    }
}
