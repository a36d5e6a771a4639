/*
 * Handles taps on banner pages by looking up the tapped model in the activity's banners list by
 * index. It then opens either a web detail screen or a custom screen, depending on the model's
 * link type.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.peldelia.returntrip.model.other.BannerModel;

class BannerClickListener implements com.bigkoo.convenientbanner.listener.OnItemClickListener
{
    final NewMainActivity activity;

    BannerClickListener(NewMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index)
    {
        BannerModel model = activity.banners.get(index);
        // The literal is the receiver, so a null link type goes to the else branch instead of
        // throwing.
        if ("0".equals(model.getLinkType()))
        {
            final String url = model.getLink();
            Intent i = new Intent(activity, AdvertDetailActivity.class);
            i.putExtra("url", url);
            i.putExtra("title", "广告");
            activity.startActivity(i);
        }
        else
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", model.getLink());
            activity.openActivity(bundle, AdvertCustomiseActivity.class);
        }
    }
}
