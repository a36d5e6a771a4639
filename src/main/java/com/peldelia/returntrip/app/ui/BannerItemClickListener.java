/*
 * Handles taps on a banner page: it looks up the tapped BannerModel in the activity's banners list
 * and opens AdvertDetailActivity or AdvertCustomiseActivity depending on the model's link type.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.peldelia.returntrip.model.other.BannerModel;

class BannerItemClickListener implements com.bigkoo.convenientbanner.listener.OnItemClickListener {
    final CenterActivity activity;

    BannerItemClickListener(CenterActivity centeractivity) {
        activity = centeractivity;
    }

    @Override
    public void onItemClick(int i)
    {
        // The page index is used directly on activity.banners, which BannerLoadResponseHandler
        // fills with one entry per image.
        BannerModel bannermodel = (BannerModel)activity.banners.get(i);
        // Link type "0" sends the link as the "url" extra to AdvertDetailActivity; any other
        // value, null included, passes it as the "action" string to AdvertCustomiseActivity.
        if ("0".equals(bannermodel.getLinkType()))
        {
            String s = bannermodel.getLink();
            Intent intent = new Intent(activity, AdvertDetailActivity.class);
            intent.putExtra("url", s);
            intent.putExtra("title", "\u5E7F\u544A");
            activity.startActivity(intent);
            return;
        } else
        {
            Bundle bundle = new Bundle();
            bundle.putString("action", bannermodel.getLink());
            activity.openActivity(bundle, AdvertCustomiseActivity.class);
            return;
        }
    }
}
