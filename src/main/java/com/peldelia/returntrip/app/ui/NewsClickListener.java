/*
 * Opens InformationListActivity with action "资讯", the string that tells this list apart from the
 * insurance and promotion lists.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;

class NewsClickListener implements View.OnClickListener
{
    final NewMainActivity activity;

    NewsClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putString("action", "资讯");
        activity.openActivity(bundle, InformationListActivity.class);
    }
}
